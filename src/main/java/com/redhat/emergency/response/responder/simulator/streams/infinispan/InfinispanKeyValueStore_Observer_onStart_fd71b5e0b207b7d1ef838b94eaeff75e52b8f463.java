/*
 * Delivers the startup event to the application-scoped InfinispanKeyValueStore bean. The
 * constructor resolves the observed event type once. On each notify, the declaring bean descriptor
 * comes from the supplier, and the active application context yields the existing instance or
 * creates one. The instance's onStart then receives the event. Every failure, checked or not,
 * leaves through rethrow unchanged.
 */
package com.redhat.emergency.response.responder.simulator.streams.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class InfinispanKeyValueStore_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod {

    private final Type observedType;

    private final Supplier declaringProviderSupplier;

    public InfinispanKeyValueStore_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        try {
            // Passing true initializes the class while loading it, using the loader attached to
            // the constructing thread; any failure aborts construction.
            observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return InfinispanKeyValueStore.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        try {
            // Look up the declaring bean instance first
            Object declaringProvider = declaringProviderSupplier.get();
            // Notify the instance
            InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
            if (context == null) {
                // With no active application context no instance can be found or created, so
                // onStart is never reached.
                throw rethrow(new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped"));
            }
            Object instance = context.get((Contextual) declaringProvider);
            // The one-argument get only returns an existing instance, so it yields null before
            // first use. The two-argument get with a new creational context then creates the bean,
            // so even the first event finds an instance.
            if (instance == null) {
                CreationalContextImpl creationalContext = new CreationalContextImpl<>((Contextual) declaringProvider);
                instance = context.get((Contextual) declaringProvider, creationalContext);
            }
            ((InfinispanKeyValueStore) instance).onStart((StartupEvent) eventContext.getEvent());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "c1b42555ec035e26c6d864855d4d344b7cb2f8b3";
    }

    /**
     * Throws the given throwable as is. T is inferred as unchecked at each call site, so checked
     * exceptions escape without a throws clause, and the throw written at call sites only
     * satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
