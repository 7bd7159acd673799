/*
 * Two HTTP endpoints hand work to the Simulator over the event bus. A person's status report is
 * forwarded without waiting. A clear of all kept locations waits for the simulator's reply before
 * answering.
 */
package com.redhat.emergency.response.responder.simulator;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import io.quarkus.vertx.web.Body;
import io.quarkus.vertx.web.Route;
import io.quarkus.vertx.web.RoutingExchange;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.core.eventbus.EventBus;

@ApplicationScoped
public class RestApi {

    @Inject
    EventBus eventBus;

    /**
     * A person responder reports {@code {"responderId","missionId","status"}}.
     */
    @Route(path = "api/mission", methods = HttpMethod.POST)
    public void missionStatus(@Body JsonObject body, RoutingExchange ex) {
        // All three fields must be present; a missing body or field gets 400 and nothing is
        // forwarded.
        if (body == null || body.getString("responderId") == null || body.getString("missionId") == null
                || body.getString("status") == null) {
            ex.response().setStatusCode(400).end();
            return;
        }
        // A 200 only means the report was passed on; the simulator may still ignore it.
        eventBus.sendAndForget("simulator-responderlocation-status", body);
        ex.ok().end();
    }

    @Route(path = "api/clear", methods = HttpMethod.POST)
    public void clear(RoutingExchange ex) {
        // Answers 200 once the simulator replies, and 500 if it fails the request or no reply
        // comes in time.
        eventBus.request("simulator-clear", "").subscribe().with(reply -> ex.ok().end(), t -> ex.serverError().end());
    }
}
