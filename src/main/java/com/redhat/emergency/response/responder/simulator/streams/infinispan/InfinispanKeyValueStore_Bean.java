/*
 * Registers InfinispanKeyValueStore with the ArC container as an application-scoped bean
 * resolvable as a Kafka Streams StateStore, KeyValueStore<Bytes, byte[]> and
 * ReadOnlyKeyValueStore<Bytes, byte[]>. The constructor keeps the provider for the
 * RemoteCacheManager and wraps two MicroProfile Config injection points, for the lazy flag and the
 * store name, each with its property name and default value. create builds an instance and injects
 * cacheManager, lazy and storeName in that order. get(CreationalContext) hands out one shared
 * client proxy that forwards calls to the instance held by the application context, and equality
 * and hashing use only the identifier string.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.infinispan.client.hotrod.RemoteCacheManager;

public class InfinispanKeyValueStore_Bean implements InjectableBean, Supplier {
    
    private final Set types;
    
    /**
     * The proxy is cached here; volatile so a proxy written by one thread is seen whole by others.
     * Two threads that both find null may each build one, and either works because both forward
     * through this same bean.
     */
    private volatile InfinispanKeyValueStore_ClientProxy proxy;
    
    private InfinispanKeyValueStore_ClientProxy proxy() {
        InfinispanKeyValueStore_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new InfinispanKeyValueStore_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    private final Supplier injectProviderSupplier1;
    
    private final Supplier injectProviderSupplier3;
    
    private final Supplier injectProviderSupplier2;
    
    /**
     * Supplier1 feeds cacheManager. Supplier2 and Supplier3 wrap the config injection points for
     * lazy and storeName. Their numbering does not follow the order in which they are declared.
     */
    public InfinispanKeyValueStore_Bean(Supplier injectProviderSupplier1, Supplier lazyInjectionPointSupplier, Supplier storeNameInjectionPointSupplier) {
        // Classes are loaded through the thread context class loader; any failure, checked or not,
        // propagates unchanged through rethrow.
        try {
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // The qualifier set holds only the ConfigProperty literal, which selects the value,
            // while the annotation set also carries @Inject to describe the field as declared.
            // With no infinispan.cache.create.lazy property set, the default "false" applies.
            Set lazyQualifiers = new HashSet();
            lazyQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("false", "infinispan.cache.create.lazy"));
            Set lazyAnnotations = new HashSet();
            lazyAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("false", "infinispan.cache.create.lazy"));
            lazyAnnotations.add(InjectLiteral.INSTANCE);
            // FixedValueSupplier returns this one provider on every call; the provider pairs the
            // lazy field of InfinispanKeyValueStore and its boolean type with the sets above.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, lazyInjectionPointSupplier, boolean.class, lazyQualifiers, lazyAnnotations, Reflections.findField(InfinispanKeyValueStore.class, "lazy"), -1));
            Set storeNameQualifiers = new HashSet();
            // Same pattern for storeName: a String read from infinispan.streams.store, falling
            // back to "responder-store" when that property is unset.
            storeNameQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("responder-store", "infinispan.streams.store"));
            Set storeNameAnnotations = new HashSet();
            storeNameAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("responder-store", "infinispan.streams.store"));
            storeNameAnnotations.add(InjectLiteral.INSTANCE);
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, storeNameInjectionPointSupplier, Class.forName("java.lang.String", true, contextClassLoader), storeNameQualifiers, storeNameAnnotations, Reflections.findField(InfinispanKeyValueStore.class, "storeName"), -1));
            // These types decide which injection points resolve to this bean; the set is made
            // unmodifiable so callers of getTypes cannot change it.
            Set types = new HashSet();
            types.add(Class.forName("org.apache.kafka.streams.processor.StateStore", true, contextClassLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("org.apache.kafka.streams.state.ReadOnlyKeyValueStore", true, contextClassLoader), new Type[] {Class.forName("org.apache.kafka.common.utils.Bytes", true, contextClassLoader),new GenericArrayTypeImpl(byte.class)}));
            types.add(Class.forName("com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore", true, contextClassLoader));
            types.add(Class.forName("java.lang.Object", true, contextClassLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("org.apache.kafka.streams.state.KeyValueStore", true, contextClassLoader), new Type[] {Class.forName("org.apache.kafka.common.utils.Bytes", true, contextClassLoader),new GenericArrayTypeImpl(byte.class)}));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public String getIdentifier() {
        return "c1b42555ec035e26c6d864855d4d344b7cb2f8b3";
    }
    
    public Object get() {
        return this;
    }
    
    /**
     * Fields are injected in the order cacheManager, lazy, storeName. The first failing injection
     * stops the rest, and its RuntimeException is wrapped with a message naming that field; other
     * throwables pass out unchanged through rethrow.
     */
    public InfinispanKeyValueStore create(CreationalContext creationalContext) {
        try {
            InfinispanKeyValueStore instance = new InfinispanKeyValueStore();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
                // Each child creational context ties what the provider creates to the parent
                // context passed in.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
                instance.cacheManager = (RemoteCacheManager)provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.infinispan.client.hotrod.RemoteCacheManager com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore.cacheManager", e);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier2.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
                instance.lazy = (Boolean)provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting boolean com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore.lazy", e);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier3.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
                instance.storeName = (String)provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.String com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore.storeName", e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * The creational context is ignored: every caller gets the same proxy, never a new instance.
     */
    public InfinispanKeyValueStore get(CreationalContext creationalContext) {
        return proxy();
    }
    
    public Set getTypes() {
        return types;
    }
    
    public Class getScope() {
        return ApplicationScoped.class;
    }
    
    public Class getBeanClass() {
        return InfinispanKeyValueStore.class;
    }
    
    /**
     * Any InjectableBean reporting the same identifier counts as equal, even a different object;
     * hashCode uses the same string, so the two stay consistent.
     */
    public boolean equals(Object obj) {
        if (Objects.referenceEquals(this, obj)) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "c1b42555ec035e26c6d864855d4d344b7cb2f8b3".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }
    
    public int hashCode() {
        return "c1b42555ec035e26c6d864855d4d344b7cb2f8b3".hashCode();
    }
    
    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
