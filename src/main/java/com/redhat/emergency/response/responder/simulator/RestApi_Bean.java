/*
 * Registers RestApi with the Arc container as an application-scoped bean. create builds the real
 * object and fills its eventBus field. get hands out one shared RestApi_ClientProxy, built lazily
 * by proxy(), and that proxy resolves the real instance through the active application context.
 * equals and hashCode take identity from the fixed identifier string.
 */
package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.vertx.mutiny.core.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * @see RestApi
 *
 * Bean identifier: 1828d67aa9e450d076a5cd7469992a86864b7b6a
 */
public class RestApi_Bean implements InjectableBean, Supplier
{
    private final Set types;
    /**
     * Cached proxy, null until the first get. It is volatile so that a proxy set by one thread is
     * seen fully built by the others.
     */
    private volatile RestApi_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    private RestApi_ClientProxy proxy()
    {
        // Reading the field once into a local keeps the null check and the returned value on the
        // same reference.
        RestApi_ClientProxy proxy = this.proxy; // this.proxy is a volatile var!
        if (proxy == null)
        {
            proxy = new RestApi_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    public RestApi_Bean(Supplier injectProviderSupplier1)
    {
        try
        {
            ClassLoader classloader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            {
                Set set = new HashSet();
                // The bean types are only RestApi and Object, and getTypes reports exactly these
                // two.
                set.add(Class.forName("com.redhat.emergency.response.responder.simulator.RestApi",true,classloader));
                set.add(Class.forName("java.lang.Object",true,classloader));
                types = Collections.unmodifiableSet(set);
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the type parameter lets checked exceptions from Class.forName or injection leave
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }

    public String getIdentifier()
    {
        return "1828d67aa9e450d076a5cd7469992a86864b7b6a";
    }

    public Object get()
    {
        return this;
    }

    public RestApi create(CreationalContext creationalcontext)
    {
        try
        {
            RestApi instance = new RestApi();
            // Field injection
            // Field: eventBus
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                // The real instance is filled here, never the proxy. A provider failure is wrapped
                // below with this field's name.
                instance.eventBus = (EventBus)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                throw new RuntimeException("Error injecting io.vertx.mutiny.core.eventbus.EventBus com.redhat.emergency.response.responder.simulator.RestApi.eventBus", t);
            }
            return instance;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public RestApi get(CreationalContext creationalcontext)
    {
        // Returns the cached proxy instead of calling create, so callers hold the proxy while the
        // real object is looked up on each call.
        return proxy();
    }

    public Set getTypes()
    {
        return types;
    }

    public Class getScope()
    {
        return ApplicationScoped.class;
    }

    public Class getBeanClass()
    {
        return RestApi.class;
    }

    public boolean equals(Object other)
    {
        if (Objects.referenceEquals(this, other))
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        return "1828d67aa9e450d076a5cd7469992a86864b7b6a".equals(((InjectableBean)other).getIdentifier());
    }

    public int hashCode()
    {
        return "1828d67aa9e450d076a5cd7469992a86864b7b6a".hashCode();
    }
}
