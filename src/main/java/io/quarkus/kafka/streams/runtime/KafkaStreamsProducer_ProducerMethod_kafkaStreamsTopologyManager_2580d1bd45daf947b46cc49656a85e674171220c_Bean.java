/*
 * Describes to ArC a singleton bean of type KafkaStreamsTopologyManager whose instance comes from
 * calling kafkaStreamsTopologyManager() on the declaring KafkaStreamsProducer bean. Callers go
 * through get(CreationalContext), which hands this bean to the active Singleton context. That
 * context calls create() when it has no instance yet, and create() resolves the declaring bean
 * through the supplier given to the constructor. Identity rests only on the constant identifier,
 * which both equals and hashCode use.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for the KafkaStreamsTopologyManager produced by KafkaStreamsProducer.
 */
public class KafkaStreamsProducer_ProducerMethod_kafkaStreamsTopologyManager_2580d1bd45daf947b46cc49656a85e674171220c_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Supplies the declaring bean. Its result is cast to InjectableReferenceProvider in create and
     * to InjectableBean in getDeclaringBean, so it must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public KafkaStreamsProducer_ProducerMethod_kafkaStreamsTopologyManager_2580d1bd45daf947b46cc49656a85e674171220c_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet<>();
            // The bean's types are Object and KafkaStreamsTopologyManager, loaded through the
            // context class loader. Any loading failure leaves the constructor through rethrow
            // unchanged.
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.quarkus.kafka.streams.runtime.KafkaStreamsTopologyManager", true, classLoader));
            // Wrapped read-only once here and handed out directly by getTypes.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "6a17bea00e637d1fa1fcee16853b255810a11417";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public KafkaStreamsTopologyManager create(CreationalContext creationalContext) {
        // A new creational context owned by this bean, rather than the context passed in, is used
        // to obtain the declaring KafkaStreamsProducer instance.
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        KafkaStreamsProducer declaringInstance = (KafkaStreamsProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(ctx);
        return declaringInstance.kafkaStreamsTopologyManager();
    }

    @Override
    public KafkaStreamsTopologyManager get(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        // Going through the Singleton context means every caller shares the one instance that
        // create produced.
        return (KafkaStreamsTopologyManager) Arc.container().getActiveContext(Singleton.class).get(this, ctx);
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
    public InjectableBean getDeclaringBean() {
        return ((InjectableBean) declaringProviderSupplier.get());
    }

    @Override
    public Class getBeanClass() {
        return KafkaStreamsProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        if (Objects.referenceEquals(this, obj)) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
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
        // The unchecked cast to T is erased, so the original throwable, checked or not, propagates
        // as is. The RuntimeException return type lets callers write throw rethrow(e) to satisfy
        // the compiler.
        throw (T) thrown;
    }

}
