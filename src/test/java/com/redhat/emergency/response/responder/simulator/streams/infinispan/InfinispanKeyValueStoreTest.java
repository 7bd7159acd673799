/*
 * Exercises InfinispanKeyValueStore directly against the Hot Rod server from LocalServers, with
 * its fields set by hand instead of by injection. Each test starts by deleting every key that
 * all() returns, because the cache persists between tests. The tests check that a null put
 * deletes, that delete returns the old value, putIfAbsent's behaviour, and that range() and all()
 * iterate in key order.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.LocalServers;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.KeyValue;
import org.apache.kafka.streams.state.KeyValueIterator;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The store keeps Kafka's {@code KeyValueStore} contract against the real Hot Rod server, in a
 * cache of its own that it creates on first use.
 */
@QuarkusTest
@QuarkusTestResource(LocalServers.class)
class InfinispanKeyValueStoreTest {

    @Inject
    RemoteCacheManager cacheManager;

    InfinispanKeyValueStore store;

    @BeforeEach
    void newStore() {
        store = new InfinispanKeyValueStore();
        store.cacheManager = cacheManager;
        store.lazy = true;
        store.storeName = "contract-store";
        // Emptying is done through the store's own all() and delete().
        store.all().forEachRemaining(entry -> store.delete(entry.key));
    }

    @Test
    void nullValueDeletesAndDeleteReturnsOldValue() {
        store.put(key("a"), value("1"));
        // Putting null removes the key, so the following get returns null.
        store.put(key("a"), null);
        assertNull(store.get(key("a")));

        store.put(key("b"), value("2"));
        assertArrayEquals(value("2"), store.delete(key("b")));
        // Deleting a missing key returns null.
        assertNull(store.delete(key("b")));
    }

    @Test
    void putIfAbsentKeepsExistingValue() {
        assertNull(store.putIfAbsent(key("a"), value("1")));
        // The existing value is returned and kept; "2" is not written.
        assertArrayEquals(value("1"), store.putIfAbsent(key("a"), value("2")));
        assertArrayEquals(value("1"), store.get(key("a")));
    }

    @Test
    void rangeAndAllInKeyOrder() {
        // Inserted out of order so the iterators have to sort.
        store.putAll(List.of(KeyValue.pair(key("d"), value("4")), KeyValue.pair(key("b"), value("2")),
                KeyValue.pair(key("a"), value("1")), KeyValue.pair(key("c"), value("3"))));

        // Both bounds are inclusive: range b..c yields b and c.
        assertEquals(List.of("b=2", "c=3"), entries(store.range(key("b"), key("c"))));
        KeyValueIterator<Bytes, byte[]> all = store.all();
        // peekNextKey does not consume, so a is still the first entry listed.
        assertEquals(key("a"), all.peekNextKey());
        assertEquals(List.of("a=1", "b=2", "c=3", "d=4"), entries(all));

        KeyValueIterator<Bytes, byte[]> closed = store.all();
        closed.close();
        // A closed iterator reports no further entries.
        assertFalse(closed.hasNext());
    }

    private static List<String> entries(KeyValueIterator<Bytes, byte[]> iterator) {
        List<String> entries = new ArrayList<>();
        // Keys and values are decoded with the default charset, matching key() and value().
        iterator.forEachRemaining(entry -> entries.add(new String(entry.key.get()) + "=" + new String(entry.value)));
        return entries;
    }

    private static Bytes key(String key) {
        return Bytes.wrap(key.getBytes());
    }

    private static byte[] value(String value) {
        return value.getBytes();
    }
}
