/*
 * Stores each responder location as encoded JSON in a Hot Rod remote cache, keyed by responder id.
 * Every read rebuilds a new object from that JSON. The cache is fetched or created at startup, or
 * on first use when lazy creation is configured, and is reused afterwards.
 */
package com.redhat.emergency.response.responder.simulator.repository;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.model.ResponderLocation;
import io.quarkus.runtime.StartupEvent;
import io.smallrye.mutiny.Uni;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Keeps each responder's location as JSON under its responder id in a remote cache.
 */
@ApplicationScoped
public class ResponderLocationRepository {

    @Inject
    RemoteCacheManager cacheManager;

    @ConfigProperty(name = "infinispan.cache.responder-simulator", defaultValue = "responder-simulator")
    String cacheName;

    @ConfigProperty(name = "infinispan.cache.create.lazy", defaultValue = "false")
    boolean lazy;

    private volatile RemoteCache<String, String> cache;

    public void onStart(@Observes StartupEvent event) {
        if (!lazy) {
            cache();
        }
    }

    public ResponderLocation get(String responderId) {
        String json = cache().get(responderId);
        // Null when the responder has no kept location.
        return json == null ? null : ResponderLocation.fromJson(json);
    }

    /**
     * @return the responder id the location is kept under
     */
    public String put(ResponderLocation location) {
        cache().put(location.getResponderId(), location.toJson().encode());
        return location.getResponderId();
    }

    public void remove(String responderId) {
        cache().remove(responderId);
    }

    public Uni<Void> clear() {
        // Nothing is cleared until the Uni is subscribed; the supplier then starts clearAsync and
        // the Uni completes with it.
        return Uni.createFrom().completionStage(() -> cache().clearAsync());
    }

    private RemoteCache<String, String> cache() {
        if (cache == null) {
            // Fetched if it exists, created with no template name otherwise.
            cache = cacheManager.administration().getOrCreateCache(cacheName, (String) null);
        }
        return cache;
    }
}
