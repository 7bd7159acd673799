/*
 * Consumes mission events, parses each payload as JSON and forwards the body of every
 * MissionCreatedEvent to the simulator over the Vert.x event bus, without waiting for a reply.
 * Other message types are logged and dropped.
 */
package com.redhat.emergency.response.responder.simulator;

import javax.inject.Inject;

import io.smallrye.mutiny.Uni;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.core.eventbus.EventBus;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.jboss.logging.Logger;

/**
 * Reads the mission events and hands each created mission to the simulator.
 */
public class MissionEventSource {

    private static final Logger log = Logger.getLogger(MissionEventSource.class);

    @Inject
    EventBus eventBus;

    @Incoming("mission-event")
    public Uni<Void> process(Message<String> missionEventMessage) {
        try {
            JsonObject event = new JsonObject(missionEventMessage.getPayload());
            if ("MissionCreatedEvent".equals(event.getString("messageType"))) {
                eventBus.sendAndForget("simulator-mission-created", event.getJsonObject("body"));
            } else {
                log.debugf("Skipping mission event %s", missionEventMessage.getPayload());
            }
        } catch (RuntimeException e) {
            // A payload that is not JSON, or whose fields have the wrong type, ends up here
            // instead of failing the stream.
            log.warnf("Skipping mission event %s: %s", missionEventMessage.getPayload(), e.getMessage());
        }
        // Every message is acked, including skipped and failed ones, so one bad record never
        // stalls the channel.
        return Uni.createFrom().completionStage(missionEventMessage.ack());
    }
}
