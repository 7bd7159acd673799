package com.redhat.emergency.response.responder.simulator.streams;

import java.time.Duration;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.core.json.JsonObject;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.StoreQueryParameters;
import org.apache.kafka.streams.errors.InvalidStateStoreException;
import org.apache.kafka.streams.state.QueryableStoreTypes;
import org.apache.kafka.streams.state.ReadOnlyKeyValueStore;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Looks responders up in the table that the topology keeps.
 */
@ApplicationScoped
public class ResponderService {

    @ConfigProperty(name = "infinispan.streams.store", defaultValue = "responder-store")
    String storeName;

    @Inject
    KafkaStreams streams;

    /**
     * The responder as {@code {"id","person","distanceUnit"}}; fails with
     * {@link ResponderNotFoundException} when the table has no such responder. While Kafka Streams
     * is not running yet or rebalancing, the table cannot be queried and the lookup tries again.
     */
    public Uni<JsonObject> responder(String id) {
        return Uni.createFrom().item(() -> {
            ReadOnlyKeyValueStore<String, String> store = streams
                    .store(StoreQueryParameters.fromNameAndType(storeName, QueryableStoreTypes.<String, String>keyValueStore()));
            String responder = store.get(id);
            if (responder == null) {
                throw new ResponderNotFoundException();
            }
            return new JsonObject(responder);
        }).runSubscriptionOn(Infrastructure.getDefaultWorkerPool())
                .onFailure(e -> e instanceof IllegalStateException || e instanceof InvalidStateStoreException).retry()
                .withBackOff(Duration.ofMillis(100), Duration.ofSeconds(1)).indefinitely();
    }
}
