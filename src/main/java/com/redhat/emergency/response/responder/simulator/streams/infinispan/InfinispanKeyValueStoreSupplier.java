/*
 * Supplies Kafka Streams with the single application-scoped Infinispan store; every get returns
 * that same bean, and the name comes from its configuration.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.state.KeyValueBytesStoreSupplier;
import org.apache.kafka.streams.state.KeyValueStore;

/**
 * Hands Kafka Streams the Infinispan-backed store.
 */
@ApplicationScoped
public class InfinispanKeyValueStoreSupplier implements KeyValueBytesStoreSupplier {

    @Inject
    InfinispanKeyValueStore keyValueStore;

    @Override
    public String name() {
        return keyValueStore.name();
    }

    @Override
    public KeyValueStore<Bytes, byte[]> get() {
        return keyValueStore;
    }

    @Override
    public String metricsScope() {
        // Scope label under which Kafka Streams reports this store's metrics.
        return "infinispan";
    }
}
