/*
 * Exposes a singleton KafkaStreamsSupport whose instance comes from a supplier that
 * ArcRecorder.supplierMap holds under a fixed key. get passes this bean to the active Singleton
 * context, which calls create when it has no instance yet; create looks the supplier up and calls
 * it. If the key is absent, a CreationException is thrown, so the supplier must be put into the
 * map before the bean is first requested.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

/**
 * Synthetic bean for KafkaStreamsSupport, backed by a recorded supplier.
 */
public class KafkaStreamsSupport_e7039631ee1c44b297202dd28a14d9951bbb6c19_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Holds just the KafkaStreamsSupport class and is read-only after construction.
     */
    private final Set types;

    private final Map params;

    public KafkaStreamsSupport_e7039631ee1c44b297202dd28a14d9951bbb6c19_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet<>();
            types.add(Class.forName("io.quarkus.kafka.streams.runtime.KafkaStreamsSupport", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "e7039631ee1c44b297202dd28a14d9951bbb6c19";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public KafkaStreamsSupport create(CreationalContext creationalContext) {
        try {
            // The static map is looked up on every call to create, and the supplier is not cached
            // in this bean.
            Object supplier = ArcRecorder.supplierMap.get(
                    "io_quarkus_kafka_streams_runtime_KafkaStreamsSupport_97d170e1550eee4afc0af065b78cda302a97674c");
            if (supplier != null) {
                // The supplier's result is cast without a check, so a supplier of another type
                // fails here with a ClassCastException, which rethrow passes on.
                return (KafkaStreamsSupport) ((Supplier) supplier).get();
            }
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.kafka.streams.runtime.KafkaStreamsSupport not initialized yet: io_quarkus_kafka_streams_runtime_KafkaStreamsSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public KafkaStreamsSupport get(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        // The Singleton context keeps the created instance, so the supplier is not called again
        // for later lookups.
        return (KafkaStreamsSupport) Arc.container().getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return KafkaStreamsSupport.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (Objects.referenceEquals(this, obj)) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Equality is by identifier alone, so any InjectableBean reporting the same identifier
            // is equal to this one.
            return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return getIdentifier().hashCode();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, leave unchanged. Returning
        // RuntimeException lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
