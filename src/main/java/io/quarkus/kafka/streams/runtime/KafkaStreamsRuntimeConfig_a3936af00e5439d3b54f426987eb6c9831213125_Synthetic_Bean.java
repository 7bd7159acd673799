/*
 * Exposes the run-time KafkaStreamsRuntimeConfig object held in the generated Config class as a
 * synthetic bean. create reads that static field and fails with a CreationException while it is
 * still null, so the bean can only be resolved after run-time config has been set up. get calls
 * create on every request without going through any context, and records the result as a
 * dependency of the caller's creational context.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/**
 * Synthetic bean for the KafkaStreamsRuntimeConfig config root.
 */
public class KafkaStreamsRuntimeConfig_a3936af00e5439d3b54f426987eb6c9831213125_Synthetic_Bean implements InjectableBean,
        Supplier {

    private final Set types;

    private final Map params;

    public KafkaStreamsRuntimeConfig_a3936af00e5439d3b54f426987eb6c9831213125_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet<>();
            types.add(Class.forName("io.quarkus.kafka.streams.runtime.KafkaStreamsRuntimeConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "a3936af00e5439d3b54f426987eb6c9831213125";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public KafkaStreamsRuntimeConfig create(CreationalContext creationalContext) {
        try {
            // The static field is read on each call, so every call returns whatever object the
            // field holds at that moment.
            KafkaStreamsRuntimeConfig instance = (KafkaStreamsRuntimeConfig) Config.KafkaStreamsRuntimeConfig;
            if (instance != null) {
                return instance;
            }
            // Reached only while the field is null, meaning the RUN_TIME config root has not been
            // initialized yet.
            throw new CreationException(
                    "Config root [io.quarkus.kafka.streams.runtime.KafkaStreamsRuntimeConfig] "
                            + "with config phase [RUN_TIME] not initialized yet.");
        } catch (Throwable e) {
            // The CreationException thrown just above is caught here too and leaves unchanged
            // through rethrow.
            throw rethrow(e);
        }
    }

    @Override
    public KafkaStreamsRuntimeConfig get(CreationalContext creationalContext) {
        KafkaStreamsRuntimeConfig instance = create(creationalContext);
        // Since no context caches the instance, each lookup repeats create and registers the
        // result with the parent context.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return KafkaStreamsRuntimeConfig.class;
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
        // Erasure makes the cast to T unchecked, so checked throwables pass through without a
        // throws clause. The return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
