/*
 * Registers the readiness health check that inspects Kafka Streams topics, and hands out one
 * lazily built client proxy. The constructor wraps the topics delegate supplier in an
 * injection-point provider for the config property quarkus.kafka-streams.topics, recording the
 * field, its generic type and its annotations for the producer that fills it. create injects the
 * topology manager, then the topics list, and calls init only after both fields are set.
 */
package io.quarkus.kafka.streams.runtime.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.kafka.streams.runtime.KafkaStreamsTopologyManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

public class KafkaStreamsTopicsHealthCheck_Bean implements InjectableBean<KafkaStreamsTopicsHealthCheck>, Supplier<Object> {

    private final Set<Type> types;

    private final Set<Annotation> qualifiers;

    private final Supplier<InjectableReferenceProvider<KafkaStreamsTopologyManager>> topologyManagerProviderSupplier;

    /**
     * Unlike the manager supplier, this is not the constructor argument: it is a fixed supplier
     * around the injection-point provider built in the constructor.
     */
    private final Supplier<InjectableReferenceProvider<List<String>>> topicsProviderSupplier;

    /**
     * Volatile so that a proxy published by one thread is seen fully constructed by others;
     * concurrent first calls may each build one, and the last write stays.
     */
    private volatile KafkaStreamsTopicsHealthCheck_ClientProxy proxy;

    private KafkaStreamsTopicsHealthCheck_ClientProxy proxy() {
        KafkaStreamsTopicsHealthCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KafkaStreamsTopicsHealthCheck_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public KafkaStreamsTopicsHealthCheck_Bean(
            Supplier<InjectableReferenceProvider<KafkaStreamsTopologyManager>> topologyManagerProviderSupplier,
            Supplier<InjectableReferenceProvider<List<String>>> topicsDelegateSupplier) {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        // Assigned before the try block because it needs no class loading.
        this.topologyManagerProviderSupplier = topologyManagerProviderSupplier;
        try {
            // Two sets are kept: the qualifiers used for resolution hold only the ConfigProperty
            // literal, while the annotations set also carries Inject, mirroring how the field is
            // declared.
            Set<Annotation> topicsQualifiers = new HashSet<>();
            topicsQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "quarkus.kafka-streams.topics"));
            Set<Annotation> topicsAnnotations = new HashSet<>();
            topicsAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "quarkus.kafka-streams.topics"));
            topicsAnnotations.add(InjectLiteral.INSTANCE);
            // findField locates the real topics member so the injection point can report it to the
            // producer.
            Field topicsField = Reflections.findField(KafkaStreamsTopicsHealthCheck.class, "topics");
            Type stringType = Class.forName("java.lang.String", true, contextClassLoader);
            Type listType = Class.forName("java.util.List", true, contextClassLoader);
            // Builds List<String> as a parameterized type, so resolution matches the generic field
            // type instead of raw List.
            Type topicsType = new ParameterizedTypeImpl(listType, stringType);
            CurrentInjectionPointProvider<List<String>> topicsProvider = new CurrentInjectionPointProvider<List<String>>(
                    this, topicsDelegateSupplier, topicsType, topicsQualifiers, topicsAnnotations, topicsField, -1);
            // FixedValueSupplier returns the same provider on every call, so each create shares
            // this one injection-point provider.
            this.topicsProviderSupplier = new FixedValueSupplier<InjectableReferenceProvider<List<String>>>(
                    topicsProvider);

            Set<Type> typeSet = new HashSet<>();
            typeSet.add(Class.forName("io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck", true,
                    contextClassLoader));
            typeSet.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, contextClassLoader));
            typeSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
            types = Collections.unmodifiableSet(typeSet);
        } catch (ClassNotFoundException e) {
            // rethrow always throws the ClassNotFoundException unchecked; the throw keyword
            // satisfies Java's definite-assignment rule for the final fields.
            throw rethrow(e);
        }
        Set<Annotation> qualifierSet = new HashSet<>();
        // Readiness marks this as a readiness check, and Any lets lookups qualified with Any find
        // it as well.
        qualifierSet.add(new Readiness_Shared_AnnotationLiteral());
        qualifierSet.add(Any.Literal.INSTANCE);
        qualifiers = Collections.unmodifiableSet(qualifierSet);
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
        return KafkaStreamsTopicsHealthCheck.class;
    }

    @Override
    public String getIdentifier() {
        return "95a14485a398a1afda35628f6b6a81f544f72cad";
    }

    @Override
    public KafkaStreamsTopicsHealthCheck get(CreationalContext<KafkaStreamsTopicsHealthCheck> creationalContext) {
        // Callers always get the shared proxy; the real instance comes from the application
        // context when a proxy method runs.
        return proxy();
    }

    @Override
    public KafkaStreamsTopicsHealthCheck create(CreationalContext<KafkaStreamsTopicsHealthCheck> creationalContext) {
        io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck instance = new io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck();
        try {
            InjectableReferenceProvider<KafkaStreamsTopologyManager> reference = topologyManagerProviderSupplier
                    .get();
            // The child creational context ties the manager reference to this instance, so
            // dependents created for it can be released with the health check.
            CreationalContextImpl<?> ctx = CreationalContextImpl.child(reference, creationalContext);
            instance.manager = (io.quarkus.kafka.streams.runtime.KafkaStreamsTopologyManager) reference
                    .get((CreationalContext) ctx);
        } catch (RuntimeException e) {
            // Runtime failures are wrapped with the full field signature, so the message names
            // which of the two injections failed.
            throw new RuntimeException(
                    "Error injecting io.quarkus.kafka.streams.runtime.KafkaStreamsTopologyManager io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck.manager",
                    e);
        }
        try {
            InjectableReferenceProvider<List<String>> reference = topicsProviderSupplier
                    .get();
            CreationalContextImpl<?> ctx = CreationalContextImpl.child(reference, creationalContext);
            // The raw List cast accepts whatever the config provider returns for the topics
            // property.
            instance.topics = (java.util.List) reference
                    .get((CreationalContext) ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting java.util.List<java.lang.String> io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck.topics",
                    e);
        }
        // init runs last, after both injections; calling it earlier would leave it to see a null
        // manager or topics.
        instance.init();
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
        // Equality depends only on the identifier, and hashCode uses the same string to stay
        // consistent.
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
