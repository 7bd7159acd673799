/*
 * Serves one route. It finds the RestApi bean by identifier, reads the request body as JSON and
 * passes it, together with a RoutingExchange, to missionStatus.
 */
package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.vertx.web.RoutingExchange;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.quarkus.vertx.web.runtime.RouteHandlers;
import io.quarkus.vertx.web.runtime.RoutingExchangeImpl;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;


public class RestApi_RouteHandler_missionStatus_087b17a3ded159cf2cd3b03c3655a97d01dea7a0 implements RouteHandler
{
    private final InjectableBean bean;
    private final InjectableContext context;
    public RestApi_RouteHandler_missionStatus_087b17a3ded159cf2cd3b03c3655a97d01dea7a0()
    {
        ArcContainer container = Arc.container();
        this.bean = container.bean("1828d67aa9e450d076a5cd7469992a86864b7b6a");
        // These lookups happen once, when the handler is built, and are reused for every request.
        this.context = container.getActiveContext(bean.getScope());
    }

    public void invoke(RoutingContext routingContext)
    {
        // Reuses the instance already in the context and creates one only on the first request
        // that finds none.
        Object instance = context.get(bean);
        if (instance == null)
        {
            CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
            instance = context.get(bean, creationalContext);
        }
        // The body is parsed here, before missionStatus runs, and is passed on as a JsonObject.
        JsonObject jsonObject = routingContext.getBodyAsJson();
        RoutingExchange exchange = new RoutingExchangeImpl(routingContext);
        RouteHandlers.setContentType(routingContext, null);
        ((RestApi) instance).missionStatus(jsonObject, exchange);
    }
}
