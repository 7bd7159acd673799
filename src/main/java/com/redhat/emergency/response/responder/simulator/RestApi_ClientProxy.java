/*
 * Stands in for RestApi wherever it is handed out. Each overridden method fetches the live RestApi
 * from the application context captured at construction and forwards the call to it.
 */
package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.vertx.web.RoutingExchange;
import io.vertx.core.json.JsonObject;

/**
 * @see RestApi
 *
 * Bean identifier: 1828d67aa9e450d076a5cd7469992a86864b7b6a
 *
 * This is a proxy class.
 */
public class RestApi_ClientProxy extends RestApi implements ClientProxy
{
    private final RestApi_Bean bean;
    private final InjectableContext context;
    public RestApi_ClientProxy(RestApi_Bean bean)
    {
        this.bean = bean;
        // The context is fetched once, here. The container must therefore already have an active
        // context for the bean's scope when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private RestApi delegate()
    {
        return (RestApi) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance()
    {
        return this.delegate();
    }

    public InjectableBean arc_bean()
    {
        return bean;
    }

    public void missionStatus(JsonObject body, RoutingExchange exchange)
    {
        // bean is null only if null was passed in, or while RestApi's own constructor is still
        // running, before this field is set. In that case the inherited method runs on the proxy
        // itself.
        if (bean != null)
        {
            RestApi delegate = this.delegate();
            delegate.missionStatus(body, exchange);
        }
        else
        {
            super.missionStatus(body, exchange);
        }
    }


    public String toString()
    {
        if (bean != null)
        {
            RestApi delegate = this.delegate();
            return delegate.toString();
        }
        else
        {
            return super.toString();
        }
    }


    public void clear(RoutingExchange exchange)
    {
        if (bean != null)
        {
            RestApi delegate = this.delegate();
            delegate.clear(exchange);
        }
        else
        {
            super.clear(exchange);
        }
    }

}
