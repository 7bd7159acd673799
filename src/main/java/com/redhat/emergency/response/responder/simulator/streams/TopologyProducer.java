/*
 * Builds the Kafka Streams topology that turns the responder event topic into a table of
 * responders, one entry per responder id, materialized in the Infinispan-backed store whose
 * configured name ResponderService queries. Each ResponderCreatedEvent becomes a small JSON record
 * with a randomised distance unit, and every other record is dropped. A later event for the same
 * id replaces the earlier entry and draws a new random distance.
 */
package com.redhat.emergency.response.responder.simulator.streams;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStoreSupplier;
import io.vertx.core.json.JsonObject;
import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.streams.KeyValue;
import org.apache.kafka.streams.StreamsBuilder;
import org.apache.kafka.streams.Topology;
import org.apache.kafka.streams.kstream.Consumed;
import org.apache.kafka.streams.kstream.Materialized;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * Builds the table of responders from the responder events, kept in the Infinispan-backed store.
 */
@ApplicationScoped
public class TopologyProducer {

    private static final Logger log = Logger.getLogger(TopologyProducer.class);

    @ConfigProperty(name = "simulator.distance.base")
    double baseDistance;

    @ConfigProperty(name = "simulator.distance.variation")
    double distanceVariation;

    @Inject
    InfinispanKeyValueStoreSupplier keyValueStoreSupplier;

    @ConfigProperty(name = "kafka.topic.responder-event")
    String responderEventTopic;

    @Produces
    public Topology buildTopology() {
        StreamsBuilder builder = new StreamsBuilder();
        // Keys and values are read as strings; the incoming key is ignored and replaced by the
        // responder id from the body.
        builder.stream(responderEventTopic, Consumed.with(Serdes.String(), Serdes.String()))
                .flatMap((key, value) -> responder(value))
                .toTable(Materialized.<String, String>as(keyValueStoreSupplier).withKeySerde(Serdes.String())
                        .withValueSerde(Serdes.String()));
        return builder.build();
    }

    /**
     * The responder of a {@code ResponderCreatedEvent}, keyed by its id, with a distance unit of
     * {@code baseDistance * (1 + distanceVariation * r)}, r uniform in [-1, 1]; nothing for any
     * other record.
     */
    private List<KeyValue<String, String>> responder(String value) {
        try {
            JsonObject event = new JsonObject(value);
            if (!"ResponderCreatedEvent".equals(event.getString("messageType"))) {
                return Collections.emptyList();
            }
            JsonObject body = event.getJsonObject("body");
            // With base 100 and variation 0.2, a draw of 0.5 gives 100 * (1 + 0.1) = 110. Draws
            // span [-1, 1), so units fall in [80, 120).
            double distanceUnit = baseDistance * (1 + distanceVariation * ThreadLocalRandom.current().nextDouble(-1, 1));
            JsonObject responder = new JsonObject().put("id", body.getString("id"))
                    .put("person", body.getBoolean("person", false)).put("distanceUnit", distanceUnit);
            return Collections.singletonList(KeyValue.pair(body.getString("id"), responder.encode()));
        } catch (RuntimeException e) {
            log.warnf("Skipping responder event %s: %s", value, e.getMessage());
            return Collections.emptyList();
        }
    }
}
