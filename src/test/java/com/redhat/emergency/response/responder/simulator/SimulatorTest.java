/*
 * End-to-end tests that publish mission and responder events to Kafka through LocalServers, then
 * poll the published location updates, the "responder-simulator" cache and the REST API to check
 * route, statuses and timing. Every route runs north along the single longitude LON, so progress
 * is read back from latitude alone through kilometres(). Each test first waits in ready() for
 * LocalServers to be usable. The static builders mission() and responderCreated() produce the
 * event JSON and are shared with the other test classes.
 */
package com.redhat.emergency.response.responder.simulator;

import static com.redhat.emergency.response.responder.simulator.LocalServers.await;
import static com.redhat.emergency.response.responder.simulator.LocalServers.locationUpdates;
import static com.redhat.emergency.response.responder.simulator.LocalServers.send;
import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.streams.ResponderService;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Missions run through the whole program: mission events on Kafka, the simulator, the location
 * cache, the location updates on Kafka and the REST API. The test profile steps every 200 ms by
 * exactly 1500 m.
 */
@QuarkusTest
@QuarkusTestResource(LocalServers.class)
public class SimulatorTest {

    /**
     * One kilometre of latitude along a meridian.
     */
    public static final double KM = 1000 / (6371000 * Math.PI / 180);

    /**
     * Latitude of step 0 of every route; kilometres() measures each update's progress from here.
     */
    public static final double LAT = 34.2;

    /**
     * Every step shares this longitude, so only latitude changes along a route.
     */
    static final double LON = -77.9;

    /**
     * Matches the profile's step interval; sleeps of 3 * DELAY leave time for about three more
     * steps, so an unchanged count afterwards shows the simulation has stopped.
     */
    static final long DELAY = 200;

    @Inject
    RemoteCacheManager cacheManager;

    @Inject
    ResponderService responderService;

    @BeforeEach
    void ready() throws Exception {
        // Kafka, Infinispan and the application must be reachable before any event is sent.
        LocalServers.awaitReady();
    }

    @Test
    void missionMovesResponderToWayPointAndDestination() throws Exception {
        // responder r1 is not in the responder table: it moves by the base distance
        send(LocalServers.MISSION_TOPIC, "m1", mission("m1", "r1", 4));

        // The route has a way point at 2 km and a destination at 4 km, and steps are 1500 m: 0,
        // 1.5, then 3.0 would pass the way point so it stops at 2.0 (PICKEDUP), then 3.5, then 5.0
        // would pass the destination so it stops at 4.0 (DROPPED).
        List<JsonObject> updates = await(() -> locationUpdates("r1"), u -> u.size() >= 5);
        assertEquals(List.of("MOVING", "MOVING", "PICKEDUP", "MOVING", "DROPPED"), statuses(updates));
        assertEquals(List.of(0.0, 1.5, 2.0, 3.5, 4.0), kilometres(updates));
        // the first step, like every other, comes one delay after the update before it
        assertTrue(updates.get(1).getLong("timestamp") - updates.get(0).getLong("timestamp") >= DELAY / 2);
        assertEquals("m1", updates.get(0).getString("missionId"));
        assertEquals("incident-m1", updates.get(0).getString("incidentId"));
        assertEquals(false, updates.get(0).getBoolean("person"));
        // The longitude of the final update stays on the route's meridian, within 1e-9.
        assertEquals(LON, updates.get(4).getDouble("lon"), 1e-9);

        // After DROPPED, no further update appears and the responder's entry is removed from the
        // cache.
        Thread.sleep(3 * DELAY);
        assertNull(locations().get("r1"));
        assertEquals(5, locationUpdates("r1").size());
    }

    @Test
    void personWaitsAtWayPointAndDestinationForStatus() throws Exception {
        // r2 is a person, so it waits at the way point and the destination instead of passing
        // them.
        send(LocalServers.RESPONDER_TOPIC, "r2", responderCreated("r2", true));
        // The responder table fills asynchronously; recoverWithNull turns the lookup failure into
        // null so await keeps polling until r2 is found.
        await(() -> responderService.responder("r2").onFailure().recoverWithNull().await().indefinitely(),
                responder -> responder != null);
        send(LocalServers.MISSION_TOPIC, "m2", mission("m2", "r2", 4));

        // Only 0, 1.5 and 2.0 are published; at the way point a person stays MOVING rather than
        // PICKEDUP.
        List<JsonObject> updates = await(() -> locationUpdates("r2"), u -> u.size() >= 3);
        Thread.sleep(3 * DELAY);
        assertEquals(List.of("MOVING", "MOVING", "MOVING"), statuses(locationUpdates("r2")));
        assertEquals(2.0, kilometres(updates).get(2));
        assertTrue(updates.get(2).getBoolean("person"));
        // While waiting, the responder's location stays in the cache.
        assertNotNull(locations().get("r2"));

        // the destination is not reached yet, another mission's status is not this one's
        missionStatus("r2", "m2", "DROPPED");
        missionStatus("r2", "other", "PICKEDUP");
        Thread.sleep(3 * DELAY);
        // Neither the premature DROPPED nor the status for another mission produced an update.
        assertEquals(3, locationUpdates("r2").size());

        // The matching PICKEDUP resumes the route: a PICKEDUP update at 2.0, then 3.5, then 4.0,
        // where it stops as MOVING and waits again.
        missionStatus("r2", "m2", "PICKEDUP");
        updates = await(() -> locationUpdates("r2"), u -> u.size() >= 6);
        Thread.sleep(3 * DELAY);
        assertEquals(List.of("MOVING", "MOVING", "MOVING", "PICKEDUP", "MOVING", "MOVING"), statuses(locationUpdates("r2")));
        assertEquals(List.of(0.0, 1.5, 2.0, 2.0, 3.5, 4.0), kilometres(updates));

        // DROPPED at the destination publishes the seventh update and ends the mission.
        missionStatus("r2", "m2", "DROPPED");
        updates = await(() -> locationUpdates("r2"), u -> u.size() >= 7);
        assertEquals("DROPPED", updates.get(6).getString("status"));
        Thread.sleep(3 * DELAY);
        assertNull(locations().get("r2"));
        assertEquals(7, locationUpdates("r2").size());
    }

    @Test
    void clearStopsRunningMissions() throws Exception {
        // A 100 km route takes about 67 steps of 1.5 km, roughly 13 s at 200 ms, so it is still
        // running when cleared.
        send(LocalServers.MISSION_TOPIC, "m3", mission("m3", "r3", 100));
        await(() -> locationUpdates("r3"), u -> u.size() >= 2);

        given().post("/api/clear").then().statusCode(200);

        // The cache is already empty once the clear request has returned 200.
        assertEquals(0, locations().size());
        // The count taken right after clearing must not grow, proving the running mission was
        // stopped and not only removed from the cache.
        int published = locationUpdates("r3").size();
        Thread.sleep(3 * DELAY);
        assertEquals(published, locationUpdates("r3").size());
        assertNull(locations().get("r3"));
    }

    @Test
    void recordsOfOtherTypesStartNothing() throws Exception {
        send(LocalServers.MISSION_TOPIC, "m4", "not json");
        send(LocalServers.MISSION_TOPIC, "m4", mission("m4", "r4", 4).replace("MissionCreatedEvent", "MissionStartedEvent"));
        send(LocalServers.MISSION_TOPIC, "m5", mission("m5", "r5", 4));

        // the records before it were acked and skipped
        await(() -> locationUpdates("r5"), u -> u.size() >= 1);
        // r4 came as a MissionStartedEvent, so it got no updates.
        assertEquals(0, locationUpdates("r4").size());
        assertNull(locations().get("r4"));
    }

    @Test
    void missionStatusNeedsResponderMissionAndStatus() {
        // A body without status is rejected with 400.
        given().body(new JsonObject().put("responderId", "r6").put("missionId", "m6").encode())
                .post("/api/mission").then().statusCode(400);
        // A request with no body is rejected as well.
        given().post("/api/mission").then().statusCode(400);
    }

    @Test
    void readyWithServersUp() {
        // Readiness is checked only for status UP; liveness must also answer 200.
        given().get("/health/ready").then().body("status", is("UP"));
        given().get("/health/live").then().statusCode(200).body("status", is("UP"));
    }

    /**
     * Builds kilometres + 1 steps, one per kilometre north of LAT; step 2 is the way point and the
     * last step the destination, so kilometres = 4 gives steps at 0, 1, 2, 3 and 4 km.
     */
    public static String mission(String missionId, String responderId, int kilometres) {
        JsonArray steps = new JsonArray();
        for (int i = 0; i <= kilometres; i++) {
            steps.add(new JsonObject().put("lat", LAT + i * KM).put("lon", LON).put("wayPoint", i == 2)
                    .put("destination", i == kilometres));
        }
        JsonObject body = new JsonObject().put("id", missionId).put("incidentId", "incident-" + missionId)
                .put("responderId", responderId).put("steps", steps);
        return new JsonObject().put("messageType", "MissionCreatedEvent").put("body", body).encode();
    }

    public static String responderCreated(String responderId, boolean person) {
        return new JsonObject().put("messageType", "ResponderCreatedEvent")
                .put("body", new JsonObject().put("id", responderId).put("person", person)).encode();
    }

    /**
     * A status is accepted with 200 even when the simulator ignores it, as with the premature
     * DROPPED and the other mission's status.
     */
    private static void missionStatus(String responderId, String missionId, String status) {
        given().body(new JsonObject().put("responderId", responderId).put("missionId", missionId).put("status", status)
                .encode()).post("/api/mission").then().statusCode(200);
    }

    /**
     * Current locations, keyed by responder id; an entry is removed once a mission ends or is
     * cleared.
     */
    private RemoteCache<String, String> locations() {
        return cacheManager.getCache("responder-simulator");
    }

    private static List<String> statuses(List<JsonObject> updates) {
        return updates.stream().map(update -> update.getString("status")).collect(Collectors.toList());
    }

    /**
     * How far along the route each update is, rounded to metres.
     */
    private static List<Double> kilometres(List<JsonObject> updates) {
        // The latitude offset divided by KM gives kilometres; multiplying by 1000, rounding and
        // dividing back keeps three decimals, so an offset of 1.5 * KM plus floating error reads
        // 1.5.
        return updates.stream().map(update -> Math.round((update.getDouble("lat") - LAT) / KM * 1000) / 1000.0)
                .collect(Collectors.toList());
    }
}
