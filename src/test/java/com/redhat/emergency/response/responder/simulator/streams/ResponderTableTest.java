package com.redhat.emergency.response.responder.simulator.streams;

import static com.redhat.emergency.response.responder.simulator.LocalServers.await;
import static com.redhat.emergency.response.responder.simulator.LocalServers.send;
import static com.redhat.emergency.response.responder.simulator.SimulatorTest.responderCreated;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.LocalServers;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.vertx.core.json.JsonObject;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Responder events on Kafka become the responder table, kept in Infinispan and read through
 * Kafka Streams. The test profile has no distance variation.
 */
@QuarkusTest
@QuarkusTestResource(LocalServers.class)
class ResponderTableTest {

    @Inject
    ResponderService responderService;

    @Inject
    RemoteCacheManager cacheManager;

    @BeforeEach
    void ready() throws Exception {
        LocalServers.awaitReady();
    }

    @Test
    void createdResponderIsKeptWithBaseDistance() throws Exception {
        send(LocalServers.RESPONDER_TOPIC, "t1", responderCreated("t1", false));

        JsonObject responder = await(() -> lookup("t1"), found -> found != null);
        assertEquals(new JsonObject().put("id", "t1").put("person", false).put("distanceUnit", 1500.0), responder);
        byte[] kept = await(() -> (byte[]) cacheManager.getCache("responder-store").get("t1".getBytes(UTF_8)),
                value -> value != null);
        assertEquals(responder, new JsonObject(new String(kept, UTF_8)));
    }

    @Test
    void unknownResponderIsNotFound() {
        assertThrows(ResponderNotFoundException.class, () -> responderService.responder("unknown").await().indefinitely());
    }

    @Test
    void otherResponderEventsAreSkipped() throws Exception {
        send(LocalServers.RESPONDER_TOPIC, "t2", "not json");
        send(LocalServers.RESPONDER_TOPIC, "t2", responderCreated("t2", true).replace("ResponderCreatedEvent", "ResponderUpdatedEvent"));
        send(LocalServers.RESPONDER_TOPIC, "t3", responderCreated("t3", true));

        await(() -> lookup("t3"), found -> found != null);
        assertEquals(null, lookup("t2"));
    }

    private JsonObject lookup(String id) {
        return responderService.responder(id).onFailure(ResponderNotFoundException.class).recoverWithNull().await()
                .indefinitely();
    }
}
