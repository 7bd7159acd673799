/*
 * Unit tests of ResponderLocation on the 4 km route from SimulatorTest.mission, checking latitude
 * and status after each call. A location is created by start() with a step length and a person
 * flag. move() reports whether the responder advanced, and report() whether a status was taken at
 * the current stop. Passing the wrong status, or calling move() while a person waits, leaves the
 * location unchanged.
 */
package com.redhat.emergency.response.responder.simulator.model;

import static com.redhat.emergency.response.responder.simulator.SimulatorTest.KM;
import static com.redhat.emergency.response.responder.simulator.SimulatorTest.LAT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.redhat.emergency.response.responder.simulator.SimulatorTest;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

/**
 * The stepping rules, on a route with the way point at 2 km and the destination at 4 km.
 */
class ResponderLocationTest {

    @Test
    void stepThatWouldOvershootStopsOnWayPointAndDestination() {
        // With 5000 m steps, a step from 0 would reach 5 km, past the way point, so it stops at 2
        // km; the next would reach 7 km and stops at the destination.
        ResponderLocation location = ResponderLocation.start(mission(), 5000, false);

        assertTrue(location.move());
        assertAt(location, 2.0, ResponderLocation.Status.PICKEDUP);
        assertTrue(location.move());
        assertAt(location, 4.0, ResponderLocation.Status.DROPPED);
    }

    @Test
    void personWaitsForPickedUpAtWayPointAndDroppedAtDestination() {
        // without the step at 3 km, the step after the pick-up ends inside the segment from the way point
        JsonObject mission = mission();
        // Index 3 is the step at 3 km, leaving steps at 0, 1, 2 and 4 km.
        mission.getJsonArray("steps").remove(3);
        ResponderLocation location = ResponderLocation.start(mission, 1500, true);

        // Moves to 1.5 km, then to the way point at 2 km.
        assertTrue(location.move());
        assertTrue(location.move());
        // A waiting person does not move until a status is reported.
        assertFalse(location.move());
        // DROPPED is refused at the way point, leaving the status MOVING.
        assertFalse(location.report("DROPPED"));
        assertAt(location, 2.0, ResponderLocation.Status.MOVING);
        assertTrue(location.report("PICKEDUP"));
        assertAt(location, 2.0, ResponderLocation.Status.PICKEDUP);

        // 2 + 1.5 = 3.5 km, inside the 2 to 4 km segment.
        assertTrue(location.move());
        assertAt(location, 3.5, ResponderLocation.Status.MOVING);
        // The next step would reach 5 km, so it stops at 4 km and waits again.
        assertTrue(location.move());
        assertFalse(location.move());
        assertFalse(location.report("PICKEDUP"));
        assertAt(location, 4.0, ResponderLocation.Status.MOVING);
        assertTrue(location.report("DROPPED"));
        assertAt(location, 4.0, ResponderLocation.Status.DROPPED);
    }

    private static JsonObject mission() {
        // Only the event body carries id and steps, which is what start() reads.
        return new JsonObject(SimulatorTest.mission("m", "r", 4)).getJsonObject("body");
    }

    private static void assertAt(ResponderLocation location, double kilometres, ResponderLocation.Status status) {
        // The expected latitude is recomputed from kilometres, compared within 1e-9.
        assertEquals(LAT + kilometres * KM, location.getLat(), 1e-9);
        assertEquals(status, location.getStatus());
    }
}
