/*
 * Calls ResponderLocationRepository.onStart when a StartupEvent is fired. notify gets the bean
 * descriptor from the supplier, fetches the existing instance from the application context or
 * creates it, then passes the event on. The declaring bean identifier matches the one the
 * repository bean reports.
 */
package com.redhat.emergency.response.responder.simulator.repository;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class ResponderLocationRepository_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod {

    private final Type observedType;

    private final Supplier declaringProviderSupplier;

    public ResponderLocationRepository_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(Supplier declaringProviderSupplier) {
        try {
            // The observed type is resolved by name through the context class loader; a missing
            // class is rethrown unchecked.
            observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public Type getObservedType() {
        return observedType;
    }

    public Class<?> getBeanClass() {
        return ResponderLocationRepository.class;
    }

    public void notify(EventContext eventContext) {        
        Contextual provider = (Contextual)declaringProviderSupplier.get();
        InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
        if (context != null) {
            // Reuse the instance if the context already holds one; otherwise the two-argument get
            // creates it, so startup also builds the repository.
            Object declaringBean = context.get(provider);
            if (declaringBean == null) {
                declaringBean = context.get(provider, new CreationalContextImpl(provider));
            }
            ((ResponderLocationRepository)declaringBean).onStart((io.quarkus.runtime.StartupEvent)eventContext.getEvent());
        } else {
          // With no active application context the event cannot be delivered, so the observer
          // fails instead of skipping it.
          throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");}
    }

    public String getDeclaringBeanIdentifier() {
        return "4105747e78817026def525b25aa3ee3fa638f834";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
