/*
 * A created mission looks up its responder, stores a starting location and starts a timer that
 * advances it one step per tick. Person responders' status reports and clear requests also arrive
 * over the event bus. Every location change is written to the repository, or removed once DROPPED,
 * and published as a ResponderLocationUpdatedEvent keyed by responder id on the outgoing channel.
 */
package com.redhat.emergency.response.responder.simulator;

import java.time.Duration;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.redhat.emergency.response.responder.simulator.model.ResponderLocation;
import com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository;
import com.redhat.emergency.response.responder.simulator.streams.ResponderNotFoundException;
import com.redhat.emergency.response.responder.simulator.streams.ResponderService;
import io.quarkus.vertx.ConsumeEvent;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.smallrye.mutiny.operators.multi.processors.UnicastProcessor;
import io.smallrye.reactive.messaging.kafka.KafkaRecord;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.core.eventbus.Message;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.messaging.Outgoing;
import org.jboss.logging.Logger;

/**
 * Moves each mission's responder along the mission's route, one step every {@code delay} ms, and
 * publishes every new location. Every change of a kept location runs under this bean's lock, so
 * no step writes a location back after it was cleared.
 */
@ApplicationScoped
public class Simulator {

    private static final Logger log = Logger.getLogger(Simulator.class);

    /**
     * Metres per step given to a responder that the responder table does not know.
     */
    @ConfigProperty(name = "simulator.distance.base")
    double baseDistance;

    /**
     * Milliseconds before a mission's first step and between its later steps.
     */
    @ConfigProperty(name = "simulator.delay")
    long delay;

    @Inject
    ResponderLocationRepository repository;

    @Inject
    ResponderService responderService;

    /**
     * Bridge from the event-bus handlers to the Kafka channel; it serves one subscriber and
     * buffers records pushed before that subscriber arrives.
     */
    private final UnicastProcessor<org.eclipse.microprofile.reactive.messaging.Message<String>> locationUpdates = UnicastProcessor
            .create();

    @ConsumeEvent("simulator-mission-created")
    public void processMissionCreated(Message<JsonObject> message) {
        JsonObject mission = message.body();
        // The lookup keeps retrying while the table is unavailable. An unknown responder still
        // starts, as a non-person at the base distance; only other failures leave the mission
        // unstarted.
        responderService.responder(mission.getString("responderId"))
                .onFailure(ResponderNotFoundException.class)
                .recoverWithItem(() -> new JsonObject().put("distanceUnit", baseDistance).put("person", false))
                .subscribe().with(responder -> start(mission, responder),
                        t -> log.errorf(t, "Mission %s not started", mission.getString("id")));
    }

    @ConsumeEvent("simulator-clear")
    public void processClear(Message<Object> message) {
        // Clearing blocks on the cache and on the lock, so it runs on a worker thread; the reply
        // goes out only after the cache clear completes.
        Uni.createFrom().item(this::clearLocations).runSubscriptionOn(Infrastructure.getDefaultWorkerPool())
                .subscribe().with(message::replyAndForget, t -> message.fail(500, t.getMessage()));
    }

    @ConsumeEvent("simulator-responderlocation-status")
    public void processResponderLocationStatus(Message<JsonObject> message) {
        JsonObject status = message.body();
        // report takes the lock and makes blocking cache calls, so it runs on a worker thread
        // rather than the handler's thread.
        Infrastructure.getDefaultWorkerPool().execute(() -> report(status.getString("responderId"),
                status.getString("missionId"), status.getString("status")));
    }

    @Outgoing("responder-location-update")
    public Multi<org.eclipse.microprofile.reactive.messaging.Message<String>> responderLocationUpdateEvent() {
        return locationUpdates;
    }

    private synchronized void start(JsonObject mission, JsonObject responder) {
        // The responder JSON must carry distanceUnit; person falls back to false.
        ResponderLocation location = ResponderLocation.start(mission, responder.getDouble("distanceUnit"),
                responder.getBoolean("person", false));
        repository.put(location);
        publish(location);
        // With a delay of 500, steps run at 500 ms, 1000 ms and so on. The first false from step
        // ends the stream and cancels the ticks. Only ids are captured, so each tick reloads the
        // stored state, including reports applied in between.
        Multi.createFrom().ticks().startingAfter(Duration.ofMillis(delay)).every(Duration.ofMillis(delay))
                .map(tick -> step(location.getResponderId(), location.getMissionId()))
                .transform().byTakingItemsWhile(going -> going)
                .subscribe().with(going -> {
                }, t -> log.errorf(t, "Mission %s stopped", location.getMissionId()));
    }

    /**
     * @return false once the mission's location is gone or taken over by another mission
     */
    private synchronized boolean step(String responderId, String missionId) {
        ResponderLocation location = repository.get(responderId);
        // This ends the timer after a DROPPED location was removed, after a clear, or when a later
        // mission for the same responder replaced the entry.
        if (location == null || !missionId.equals(location.getMissionId())) {
            return false;
        }
        // move returns false while a person waits at the way point or destination, so nothing is
        // written until a report changes the status.
        if (location.move()) {
            update(location);
        }
        return true;
    }

    private synchronized void report(String responderId, String missionId, String status) {
        ResponderLocation location = repository.get(responderId);
        // Reports for a responder with no kept location or another mission are ignored, as are
        // reports that change nothing.
        if (location != null && location.getMissionId().equals(missionId) && location.report(status)) {
            update(location);
        }
    }

    private synchronized String clearLocations() {
        repository.clear().await().indefinitely();
        return "cleared";
    }

    /**
     * Called only from synchronized methods. A DROPPED location is removed instead of stored,
     * which ends its timer at the next tick, but it is still published once.
     */
    private void update(ResponderLocation location) {
        if (location.getStatus() == ResponderLocation.Status.DROPPED) {
            repository.remove(location.getResponderId());
        } else {
            repository.put(location);
        }
        publish(location);
    }

    private void publish(ResponderLocation location) {
        JsonObject body = new JsonObject().put("responderId", location.getResponderId())
                .put("missionId", location.getMissionId()).put("incidentId", location.getIncidentId())
                .put("status", location.getStatus().name()).put("lat", location.getLat()).put("lon", location.getLon())
                .put("person", location.isPerson());
        JsonObject event = new JsonObject().put("messageType", "ResponderLocationUpdatedEvent").put("body", body);
        // Keying by responder id keeps each responder's updates in one partition, in order.
        locationUpdates.onNext(KafkaRecord.of(location.getResponderId(), event.encode()));
    }
}
