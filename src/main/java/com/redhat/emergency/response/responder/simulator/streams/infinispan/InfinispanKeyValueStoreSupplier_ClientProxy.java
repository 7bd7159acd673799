/*
 * Stands in for the application-scoped InfinispanKeyValueStoreSupplier. Each overridden method
 * looks up the current instance from the context captured at construction and forwards the call to
 * it, so every holder of the proxy reaches the one shared instance.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.state.KeyValueStore;

public class InfinispanKeyValueStoreSupplier_ClientProxy extends InfinispanKeyValueStoreSupplier implements ClientProxy {
    
    private final InfinispanKeyValueStoreSupplier_Bean bean;
    private final InjectableContext context;
    
    public InfinispanKeyValueStoreSupplier_ClientProxy(InfinispanKeyValueStoreSupplier_Bean bean) {
        this.bean = bean;
        // The context is fetched once, so an application context must be active when the proxy is
        // first built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }
    
    private InfinispanKeyValueStoreSupplier arc$delegate() {
        InfinispanKeyValueStoreSupplier_Bean bean = this.bean;
        return (InfinispanKeyValueStoreSupplier) ClientProxies.getApplicationScopedDelegate(context, bean);
    }
    
    public Object arc_contextualInstance() {
        return arc$delegate();
    }
    
    public InjectableBean arc_bean() {
        return bean;
    }
    
    public String metricsScope() {
        // bean is null only while the superclass constructor runs, before this class assigns its
        // fields; calls made then fall back to the inherited code.
        if (bean != null) {
            return arc$delegate().metricsScope();
        }
        return super.metricsScope();
    }
    
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
    
    public String name() {
        if (bean != null) {
            return arc$delegate().name();
        }
        return super.name();
    }
    
    public KeyValueStore<Bytes, byte[]> get() {
        if (bean != null) {
            return arc$delegate().get();
        }
        return super.get();
    }
}
