/*
 * Tells the Arc container how to build a MissionEventSource. It declares the bean types, a fixed
 * identifier, and a create method that makes the object and fills its eventBus field from a
 * supplied provider. get(CreationalContext) calls create every time, so each lookup yields a new
 * instance, with no proxy or scope cache. equals and hashCode both rest on the identifier string.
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

import javax.enterprise.context.spi.CreationalContext;

/**
 * @see MissionEventSource
 *
 * Bean identifier: b71363c141212ea1b8a9729c6ebd9efe2e80a7d9
 */
public class MissionEventSource_Bean implements InjectableBean, Supplier
{
    /**
     * Exactly Object and MissionEventSource, loaded once in the constructor and wrapped read-only
     * so callers of getTypes cannot change it.
     */
    private final Set types;
    private final Supplier injectProviderSupplier1;

    public MissionEventSource_Bean(Supplier injectProviderSupplier1)
    {
        try
        {
            // Classes are loaded and initialized through the thread's context class loader. A
            // missing class raises a checked ClassNotFoundException, which the catch below passes
            // on unchecked.
            ClassLoader classloader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            {
                Set set = new HashSet();
                set.add(Class.forName("java.lang.Object",true,classloader));
                set.add(Class.forName("com.redhat.emergency.response.responder.simulator.MissionEventSource",true,classloader));
                types = Collections.unmodifiableSet(set);
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T lets checked exceptions leave
     * methods that do not declare them. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }

    public String getIdentifier()
    {
        return "b71363c141212ea1b8a9729c6ebd9efe2e80a7d9";
    }

    public Object get()
    {
        return this;
    }

    public MissionEventSource create(CreationalContext creationalcontext)
    {
        try
        {
            MissionEventSource instance = new MissionEventSource();
            // Field injection
            // Field: eventBus
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
                // The child context records any dependent objects the provider creates under the
                // parent context passed to create.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                instance.eventBus = (EventBus)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                // Wraps a provider failure with the field's name. The outer catch then rethrows
                // this wrapper unchanged.
                throw new RuntimeException("Error injecting io.vertx.mutiny.core.eventbus.EventBus com.redhat.emergency.response.responder.simulator.MissionEventSource.eventBus", t);
            }
            return instance;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public MissionEventSource get(CreationalContext creationalcontext)
    {
        MissionEventSource instance = create(creationalcontext);
        // The new instance is registered with the parent only when injection left dependent
        // objects in the context. Otherwise it is returned as is.
        if (!((CreationalContextImpl)creationalcontext).hasDependentInstances())
        {
            return instance;
        }
        else
        {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalcontext);
            return instance;
        }
    }

    public Set getTypes()
    {
        return types;
    }

    public Class getBeanClass()
    {
        return MissionEventSource.class;
    }

    public boolean equals(Object other)
    {
        if (Objects.referenceEquals(this, other))
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        return "b71363c141212ea1b8a9729c6ebd9efe2e80a7d9".equals(((InjectableBean)other).getIdentifier());
    }

    public int hashCode()
    {
        return "b71363c141212ea1b8a9729c6ebd9efe2e80a7d9".hashCode();
    }
}
