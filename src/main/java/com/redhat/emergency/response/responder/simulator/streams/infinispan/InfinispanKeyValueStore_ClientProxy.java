/*
 * Stands in for the application-scoped InfinispanKeyValueStore wherever it is injected as a Kafka
 * Streams state store. Each overridden method, covering put, get, range, all, init, flush, close
 * and the onStart handler among others, fetches the current instance from the context captured at
 * construction and forwards the call with its arguments unchanged. Because the lookup happens on
 * every call, all holders of the proxy act on the one shared store instance.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

import java.util.List;

import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.KeyValue;
import org.apache.kafka.streams.processor.ProcessorContext;
import org.apache.kafka.streams.processor.StateStore;
import org.apache.kafka.streams.state.KeyValueIterator;

public class InfinispanKeyValueStore_ClientProxy extends InfinispanKeyValueStore implements ClientProxy {
    
    private final InfinispanKeyValueStore_Bean bean;
    private final InjectableContext context;
    
    public InfinispanKeyValueStore_ClientProxy(InfinispanKeyValueStore_Bean bean) {
        this.bean = bean;
        // The context is fetched once, so an application context must be active when the proxy is
        // first built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }
    
    /**
     * The instance is looked up again on each call rather than kept in a field, so the proxy never
     * holds its own reference to the store.
     */
    private InfinispanKeyValueStore arc$delegate() {
        InfinispanKeyValueStore_Bean bean = this.bean;
        return (InfinispanKeyValueStore) ClientProxies.getApplicationScopedDelegate(context, bean);
    }
    
    public Object arc_contextualInstance() {
        return arc$delegate();
    }
    
    public InjectableBean arc_bean() {
        return bean;
    }
    
    public void put(Bytes key, byte[] value) {
        // bean is null only while the superclass constructor runs, before this class assigns its
        // fields; calls made then fall back to the inherited code.
        if (bean != null) {
            arc$delegate().put(key,value);
            return;
        }
        super.put(key,value);
    }
    
    public void putAll(List<KeyValue<Bytes, byte[]>> entries) {
        if (bean != null) {
            arc$delegate().putAll(entries);
            return;
        }
        super.putAll(entries);
    }
    
    /**
     * The startup event goes to the shared instance, so startup work acts on the real store and
     * not on the proxy's own inherited fields.
     */
    public void onStart(StartupEvent event) {
        if (bean != null) {
            arc$delegate().onStart(event);
            return;
        }
        super.onStart(event);
    }
    
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
    
    public byte[] get(Bytes key) {
        if (bean != null) {
            return arc$delegate().get(key);
        }
        return super.get(key);
    }
    
    /**
     * init reaches the shared instance like every other call, so a store initialized through one
     * reference is the same one read through any other.
     */
    public void init(ProcessorContext processorContext, StateStore root) {
        if (bean != null) {
            arc$delegate().init(processorContext,root);
            return;
        }
        super.init(processorContext,root);
    }
    
    public void flush() {
        if (bean != null) {
            arc$delegate().flush();
            return;
        }
        super.flush();
    }
    
    public byte[] putIfAbsent(Bytes key, byte[] value) {
        if (bean != null) {
            return arc$delegate().putIfAbsent(key,value);
        }
        return super.putIfAbsent(key,value);
    }
    
    public long approximateNumEntries() {
        if (bean != null) {
            return arc$delegate().approximateNumEntries();
        }
        return super.approximateNumEntries();
    }
    
    public String name() {
        if (bean != null) {
            return arc$delegate().name();
        }
        return super.name();
    }
    
    /**
     * The iterator comes straight from the delegate; as with any Kafka Streams KeyValueIterator,
     * the caller must close it.
     */
    public KeyValueIterator<Bytes, byte[]> all() {
        if (bean != null) {
            return arc$delegate().all();
        }
        return super.all();
    }
    
    public boolean persistent() {
        if (bean != null) {
            return arc$delegate().persistent();
        }
        return super.persistent();
    }
    
    public byte[] delete(Bytes key) {
        if (bean != null) {
            return arc$delegate().delete(key);
        }
        return super.delete(key);
    }
    
    public KeyValueIterator<Bytes, byte[]> range(Bytes from, Bytes to) {
        if (bean != null) {
            return arc$delegate().range(from,to);
        }
        return super.range(from,to);
    }
    
    public boolean isOpen() {
        if (bean != null) {
            return arc$delegate().isOpen();
        }
        return super.isOpen();
    }
    
    /**
     * Closing through the proxy closes the one shared store, which affects every other holder of a
     * reference to it.
     */
    public void close() {
        if (bean != null) {
            arc$delegate().close();
            return;
        }
        super.close();
    }
}
