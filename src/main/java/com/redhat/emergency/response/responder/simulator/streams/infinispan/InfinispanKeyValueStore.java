/*
 * Implements Kafka Streams' byte-level key-value store on a Hot Rod remote cache, so the responder
 * table lives in Infinispan. Every write goes straight to the cache. Range and full scans load all
 * entries into a sorted in-memory snapshot and iterate over it. The cache is obtained at startup,
 * or lazily, and reused; open only tracks init and close.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import io.quarkus.runtime.StartupEvent;
import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.KeyValue;
import org.apache.kafka.streams.processor.ProcessorContext;
import org.apache.kafka.streams.processor.StateStore;
import org.apache.kafka.streams.state.KeyValueIterator;
import org.apache.kafka.streams.state.KeyValueStore;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.Flag;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * A Kafka Streams key-value store kept in a remote Infinispan cache.
 */
@ApplicationScoped
public class InfinispanKeyValueStore implements KeyValueStore<Bytes, byte[]> {

    @Inject
    RemoteCacheManager cacheManager;

    @ConfigProperty(name = "infinispan.cache.create.lazy", defaultValue = "false")
    boolean lazy;

    @ConfigProperty(name = "infinispan.streams.store", defaultValue = "responder-store")
    String storeName;

    private volatile RemoteCache<byte[], byte[]> cache;

    private volatile boolean open;

    public void onStart(@Observes StartupEvent event) {
        if (!lazy) {
            cache();
        }
    }

    @Override
    public String name() {
        return storeName;
    }

    @Override
    public void init(ProcessorContext processorContext, StateStore root) {
        // Restored changelog records go through put, so a null value during restore removes the
        // key just as a live delete does.
        processorContext.register(root, (key, value) -> put(Bytes.wrap(key), value));
        open = true;
    }

    @Override
    public void put(Bytes key, byte[] value) {
        // A null value is a tombstone, the way Kafka Streams removes a table entry.
        if (value == null) {
            cache().remove(key.get());
        } else {
            cache().put(key.get(), value);
        }
    }

    @Override
    public byte[] putIfAbsent(Bytes key, byte[] value) {
        // A get followed by a put, as two separate cache calls; the previous value comes back, or
        // null if the key was absent.
        byte[] previous = get(key);
        if (previous == null) {
            put(key, value);
        }
        return previous;
    }

    @Override
    public void putAll(List<KeyValue<Bytes, byte[]>> entries) {
        entries.forEach(entry -> put(entry.key, entry.value));
    }

    @Override
    public byte[] delete(Bytes key) {
        // Hot Rod's remove returns no previous value unless FORCE_RETURN_VALUE is set, and delete
        // must return it.
        return cache().withFlags(Flag.FORCE_RETURN_VALUE).remove(key.get());
    }

    @Override
    public byte[] get(Bytes key) {
        return cache().get(key.get());
    }

    @Override
    public KeyValueIterator<Bytes, byte[]> range(Bytes from, Bytes to) {
        // Both bounds are inclusive, and Bytes compare lexicographically. For example, [0x01] to
        // [0x02] covers [0x01, 0xFF] but not [0x02, 0x00].
        return new SortedIterator(entries().subMap(from, true, to, true));
    }

    @Override
    public KeyValueIterator<Bytes, byte[]> all() {
        return new SortedIterator(entries());
    }

    @Override
    public long approximateNumEntries() {
        return cache().size();
    }

    @Override
    public void flush() {
        // every write goes straight to the cache
    }

    @Override
    public void close() {
        // Only the flag changes; the remote cache and its data stay.
        open = false;
    }

    @Override
    public boolean persistent() {
        return true;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    private NavigableMap<Bytes, byte[]> entries() {
        NavigableMap<Bytes, byte[]> entries = new TreeMap<>();
        // Reads all keys, then all their values in one bulk call, into a TreeMap so scans come out
        // in key order; later writes are not seen.
        cache().getAll(cache().keySet()).forEach((key, value) -> entries.put(Bytes.wrap(key), value));
        return entries;
    }

    private RemoteCache<byte[], byte[]> cache() {
        if (cache == null) {
            cache = cacheManager.administration().getOrCreateCache(storeName, (String) null);
        }
        return cache;
    }

    /**
     * Iterates a snapshot of the entries in key order.
     */
    private static class SortedIterator implements KeyValueIterator<Bytes, byte[]> {

        private final NavigableMap<Bytes, byte[]> entries;

        SortedIterator(NavigableMap<Bytes, byte[]> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return !entries.isEmpty();
        }

        @Override
        public KeyValue<Bytes, byte[]> next() {
            // Each call removes the entry it returns, which is why hasNext only checks for
            // anything left. On an empty snapshot, firstKey throws NoSuchElementException.
            Bytes key = entries.firstKey();
            return KeyValue.pair(key, entries.remove(key));
        }

        @Override
        public Bytes peekNextKey() {
            return entries.firstKey();
        }

        @Override
        public void close() {
            entries.clear();
        }
    }
}
