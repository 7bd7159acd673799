/*
 * Lets the messaging framework call Simulator.responderLocationUpdateEvent through the generic
 * Invoker interface and returns that method's result.
 */
package com.redhat.emergency.response.responder.simulator;

import io.smallrye.reactive.messaging.Invoker;

public class Simulator_SmallRyeMessagingInvoker_responderLocationUpdateEvent_aa7df7339cf7da760e8fecc11069a3b20b748ff9 implements Invoker {

    private Simulator beanInstance;

    public Simulator_SmallRyeMessagingInvoker_responderLocationUpdateEvent_aa7df7339cf7da760e8fecc11069a3b20b748ff9(Object beanInstance) {
        this.beanInstance = (Simulator) beanInstance;
    }

    @Override
    public Object invoke(Object[] args) {
        // The args array is ignored because the target method takes no parameters.
        return beanInstance.responderLocationUpdateEvent();
    }
}
