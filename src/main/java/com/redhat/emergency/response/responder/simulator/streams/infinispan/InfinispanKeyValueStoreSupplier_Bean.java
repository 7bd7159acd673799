/*
 * Registers InfinispanKeyValueStoreSupplier with the Quarkus ArC container as an
 * application-scoped bean and builds its instances. The constructor records the types the bean can
 * be resolved by, including KeyValueBytesStoreSupplier and StoreSupplier<KeyValueStore<Bytes,
 * byte[]>>, so injection points of those Kafka Streams types match it. get(CreationalContext)
 * never returns a real instance; it returns one shared client proxy, which forwards each call to
 * the instance held by the application context. create builds such an instance and injects its
 * keyValueStore field. Equality and hashing rest only on the fixed identifier string.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class InfinispanKeyValueStoreSupplier_Bean implements InjectableBean, Supplier {
    
    private final Set types;
    
    /**
     * The proxy is cached here; volatile so a proxy written by one thread is seen whole by others.
     * Two threads that both find null may each build one, and either works because both forward
     * through this same bean.
     */
    private volatile InfinispanKeyValueStoreSupplier_ClientProxy proxy;
    
    private InfinispanKeyValueStoreSupplier_ClientProxy proxy() {
        InfinispanKeyValueStoreSupplier_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new InfinispanKeyValueStoreSupplier_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    private final Supplier injectProviderSupplier1;
    
    /**
     * Every type is loaded through the thread context class loader, and any failure, checked or
     * not, leaves the constructor unchanged through rethrow.
     */
    public InfinispanKeyValueStoreSupplier_Bean(Supplier injectProviderSupplier1) {
        try {
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            types.add(Class.forName("com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStoreSupplier", true, contextClassLoader));
            // StoreSupplier<KeyValueStore<Bytes, byte[]>> is rebuilt as a parameterized type, with
            // byte[] written as a generic array of byte, so a parameterized injection point can
            // match it exactly.
            types.add(new ParameterizedTypeImpl(Class.forName("org.apache.kafka.streams.state.StoreSupplier", true, contextClassLoader), new Type[] {new ParameterizedTypeImpl(Class.forName("org.apache.kafka.streams.state.KeyValueStore", true, contextClassLoader), new Type[] {Class.forName("org.apache.kafka.common.utils.Bytes", true, contextClassLoader),new GenericArrayTypeImpl(byte.class)})}));
            types.add(Class.forName("org.apache.kafka.streams.state.KeyValueBytesStoreSupplier", true, contextClassLoader));
            types.add(Class.forName("java.lang.Object", true, contextClassLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public String getIdentifier() {
        return "4c4539861b84c90cdaa2aa534a6ca287d185fb90";
    }
    
    /**
     * Returning this lets the bean act as its own Supplier.
     */
    public Object get() {
        return this;
    }
    
    /**
     * Builds a fresh instance and fills keyValueStore from the provider that
     * injectProviderSupplier1 yields. The child creational context ties whatever that provider
     * creates to the parent context. A RuntimeException is wrapped with a message naming the
     * field; other throwables pass out unchanged.
     */
    public InfinispanKeyValueStoreSupplier create(CreationalContext creationalContext) {
        try {
            InfinispanKeyValueStoreSupplier instance = new InfinispanKeyValueStoreSupplier();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
                instance.keyValueStore = (InfinispanKeyValueStore)provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStoreSupplier.keyValueStore", e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * The creational context is ignored: every caller gets the same proxy, never a new instance.
     */
    public InfinispanKeyValueStoreSupplier get(CreationalContext creationalContext) {
        return proxy();
    }
    
    public Set getTypes() {
        return types;
    }
    
    public Class getScope() {
        return ApplicationScoped.class;
    }
    
    public Class getBeanClass() {
        return InfinispanKeyValueStoreSupplier.class;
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
            return "4c4539861b84c90cdaa2aa534a6ca287d185fb90".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }
    
    public int hashCode() {
        return "4c4539861b84c90cdaa2aa534a6ca287d185fb90".hashCode();
    }
    
    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
