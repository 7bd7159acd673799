/*
 * Declares an unchecked exception type that adds no state or behaviour.
 */
package com.redhat.emergency.response.responder.simulator.streams;

public class ResponderNotFoundException extends RuntimeException {
}
