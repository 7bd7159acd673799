/*
 * Integration tests of ResponderService lookups over the Kafka Streams table fed from
 * RESPONDER_TOPIC, with entries kept in the Infinispan "responder-store" cache. Events are sent
 * with LocalServers.send and results polled with await, since the table updates asynchronously.
 * The last test builds a separate Kafka Streams instance on the same broker and state directory to
 * check that a lookup made before streams start is answered after they do.
 */
package com.redhat.emergency.response.responder.simulator.streams;

import static com.redhat.emergency.response.responder.simulator.LocalServers.await;
import static com.redhat.emergency.response.responder.simulator.LocalServers.send;
import static com.redhat.emergency.response.responder.simulator.SimulatorTest.responderCreated;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.LocalServers;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.vertx.core.json.JsonObject;
import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.StreamsBuilder;
import org.apache.kafka.streams.StreamsConfig;
import org.apache.kafka.streams.kstream.Materialized;
import org.apache.kafka.streams.state.Stores;
import org.eclipse.microprofile.config.inject.ConfigProperty;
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

    /**
     * The separate Kafka Streams instance in the last test uses the same broker and state
     * directory as the application.
     */
    @ConfigProperty(name = "quarkus.kafka-streams.bootstrap-servers")
    String bootstrapServers;

    @ConfigProperty(name = "kafka-streams.state.dir")
    String stateDir;

    @BeforeEach
    void ready() throws Exception {
        LocalServers.awaitReady();
    }

    @Test
    void createdResponderIsKeptWithBaseDistance() throws Exception {
        send(LocalServers.RESPONDER_TOPIC, "t1", responderCreated("t1", false));

        JsonObject responder = await(() -> lookup("t1"), found -> found != null);
        // The stored responder gains distanceUnit; 1500.0 is the profile's base distance, with no
        // variation applied.
        assertEquals(new JsonObject().put("id", "t1").put("person", false).put("distanceUnit", 1500.0), responder);
        // The cache holds raw bytes, keyed by the UTF-8 bytes of the responder id, with the same
        // JSON as the lookup returns.
        byte[] kept = await(() -> (byte[]) cacheManager.getCache("responder-store").get("t1".getBytes(UTF_8)),
                value -> value != null);
        assertEquals(responder, new JsonObject(new String(kept, UTF_8)));
    }

    @Test
    void unknownResponderIsNotFound() {
        // An id never sent fails the lookup with ResponderNotFoundException rather than returning
        // null.
        assertThrows(ResponderNotFoundException.class, () -> responderService.responder("unknown").await().indefinitely());
    }

    @Test
    void otherResponderEventsAreSkipped() throws Exception {
        send(LocalServers.RESPONDER_TOPIC, "t2", "not json");
        send(LocalServers.RESPONDER_TOPIC, "t2", responderCreated("t2", true).replace("ResponderCreatedEvent", "ResponderUpdatedEvent"));
        // t3 comes after both skipped records on the same topic, so finding it means those records
        // were already consumed.
        send(LocalServers.RESPONDER_TOPIC, "t3", responderCreated("t3", true));

        await(() -> lookup("t3"), found -> found != null);
        // Neither the unparseable record nor the ResponderUpdatedEvent created t2.
        assertEquals(null, lookup("t2"));
    }

    @Test
    void lookupWaitsUntilKafkaStreamsCanBeQueried() throws Exception {
        StreamsBuilder builder = new StreamsBuilder();
        // An in-memory store named "late-store" under its own application id, so it does not share
        // state with the application's streams.
        builder.table(LocalServers.RESPONDER_TOPIC, Materialized.<String, String>as(Stores.inMemoryKeyValueStore("late-store")));
        Properties config = new Properties();
        config.put(StreamsConfig.APPLICATION_ID_CONFIG, "late-streams");
        config.put(StreamsConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapServers);
        config.put(StreamsConfig.STATE_DIR_CONFIG, stateDir);
        config.put(StreamsConfig.DEFAULT_KEY_SERDE_CLASS_CONFIG, Serdes.StringSerde.class);
        config.put(StreamsConfig.DEFAULT_VALUE_SERDE_CLASS_CONFIG, Serdes.StringSerde.class);
        try (KafkaStreams late = new KafkaStreams(builder.build(), config)) {
            // Fields are set directly, so this service reads only the late instance.
            ResponderService service = new ResponderService();
            service.storeName = "late-store";
            service.streams = late;

            // asked before Kafka Streams runs, the lookup answers once it does
            CompletableFuture<JsonObject> lookup = service.responder("unknown").subscribeAsCompletionStage();
            late.start();
            // Once streams run, the unknown id fails the lookup; the future wraps
            // ResponderNotFoundException in ExecutionException, and 30 s bounds the wait.
            ExecutionException failure = assertThrows(ExecutionException.class, () -> lookup.get(30, TimeUnit.SECONDS));
            assertEquals(ResponderNotFoundException.class, failure.getCause().getClass());
        }
    }

    private JsonObject lookup(String id) {
        // Only the not-found case becomes null; any other failure still propagates.
        return responderService.responder(id).onFailure(ResponderNotFoundException.class).recoverWithNull().await()
                .indefinitely();
    }
}
