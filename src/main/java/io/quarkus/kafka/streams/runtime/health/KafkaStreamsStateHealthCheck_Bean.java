/*
 * Describes the application-scoped liveness health check bean to the container. It publishes the
 * bean's types and qualifiers and hands every caller one lazily built client proxy from get.
 * create builds a real instance by pulling a KafkaStreams reference from the injected provider
 * supplier. The proxy asks the active application context for the instance, and that context is
 * what calls create. Equality and hashing rest only on the fixed identifier string.
 */
package io.quarkus.kafka.streams.runtime.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.apache.kafka.streams.KafkaStreams;
import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;

public class KafkaStreamsStateHealthCheck_Bean implements InjectableBean<KafkaStreamsStateHealthCheck>, Supplier<Object> {

    private final Set<Type> types;

    private final Set<Annotation> qualifiers;

    private final Supplier<InjectableReferenceProvider<KafkaStreams>> kafkaStreamsProviderSupplier;

    /**
     * Built lazily in proxy(); volatile so that a proxy published by one thread is seen fully
     * constructed by other threads.
     */
    private volatile KafkaStreamsStateHealthCheck_ClientProxy proxy;

    private KafkaStreamsStateHealthCheck_ClientProxy proxy() {
        // Reads the field once into a local so the null check and the return see the same value.
        // Concurrent first calls can each construct a proxy, and whichever write lands last stays
        // in the field.
        KafkaStreamsStateHealthCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaStreamsStateHealthCheck_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaStreamsStateHealthCheck_Bean(
            Supplier<InjectableReferenceProvider<KafkaStreams>> kafkaStreamsProviderSupplier) {
        // Types are loaded and initialized through the thread context class loader, so the type
        // set matches the classes the running application sees.
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        try {
            Set<Type> typeSet = new HashSet<>();
            typeSet.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, contextClassLoader));
            typeSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
            typeSet.add(Class.forName("io.quarkus.kafka.streams.runtime.health.KafkaStreamsStateHealthCheck", true,
                    contextClassLoader));
            types = Collections.unmodifiableSet(typeSet);
        } catch (ClassNotFoundException e) {
            // rethrow always throws, passing the ClassNotFoundException on unchecked; the throw
            // keyword only satisfies Java's definite-assignment rule for the final types field.
            throw rethrow(e);
        }
        Set<Annotation> qualifierSet = new HashSet<>();
        // Liveness marks this as a liveness check, and Any lets lookups qualified with Any find it
        // as well.
        qualifierSet.add(new Liveness_Shared_AnnotationLiteral());
        qualifierSet.add(Any.Literal.INSTANCE);
        qualifiers = Collections.unmodifiableSet(qualifierSet);
        this.kafkaStreamsProviderSupplier = kafkaStreamsProviderSupplier;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return KafkaStreamsStateHealthCheck.class;
    }

    @Override
    public String getIdentifier() {
        return "58fcdd1319bad046f756e52898da1105ea038455";
    }

    @Override
    public KafkaStreamsStateHealthCheck get(CreationalContext<KafkaStreamsStateHealthCheck> creationalContext) {
        // Callers receive the shared client proxy, never the raw instance, so the real object is
        // resolved per call through the application context.
        return proxy();
    }

    @Override
    public KafkaStreamsStateHealthCheck create(CreationalContext<KafkaStreamsStateHealthCheck> creationalContext) {
        io.quarkus.kafka.streams.runtime.health.KafkaStreamsStateHealthCheck instance = new io.quarkus.kafka.streams.runtime.health.KafkaStreamsStateHealthCheck();
        try {
            InjectableReferenceProvider<KafkaStreams> reference = kafkaStreamsProviderSupplier
                    .get();
            // The child creational context ties the KafkaStreams reference to this instance's
            // context, so dependents created for the injection can be released along with the
            // health check.
            CreationalContextImpl<?> ctx = CreationalContextImpl.child(reference, creationalContext);
            // The field is assigned directly. The raw CreationalContext cast bridges the wildcard
            // child context to the provider's generic parameter.
            instance.kafkaStreams = (org.apache.kafka.streams.KafkaStreams) reference
                    .get((CreationalContext) ctx);
        } catch (RuntimeException e) {
            // Any runtime failure from the provider is wrapped with the full field signature, so
            // the error names the injection point that failed.
            throw new RuntimeException(
                    "Error injecting org.apache.kafka.streams.KafkaStreams io.quarkus.kafka.streams.runtime.health.KafkaStreamsStateHealthCheck.kafkaStreams",
                    e);
        }
        return instance;
    }

    @Override
    public boolean equals(Object other) {
        if (Objects.referenceEquals(this, other)) {
            return true;
        }
        if (other == null || !(other instanceof InjectableBean)) {
            return false;
        }
        // Beans compare by identifier whatever their class, so two bean objects with the same
        // identifier are interchangeable in sets. hashCode uses the same string to stay consistent
        // with this.
        return getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return getIdentifier().hashCode();
    }

    @Override
    public Object get() {
        // The Supplier view yields the bean object itself, not a health check instance.
        return this;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
