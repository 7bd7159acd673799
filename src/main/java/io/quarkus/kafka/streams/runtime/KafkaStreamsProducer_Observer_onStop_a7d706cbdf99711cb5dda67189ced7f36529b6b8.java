/*
 * Delivers ShutdownEvent to onStop on the singleton KafkaStreamsProducer. The supplier given to
 * the constructor yields the declaring bean. notify finds that bean's instance in the active
 * Singleton context, creating one if none exists. It fails with ContextNotActiveException when
 * that context is not active.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;
import javax.inject.Singleton;

public class KafkaStreamsProducer_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 implements InjectableObserverMethod {
   private final Supplier declaringProviderSupplier;
   private final Type observedType;

   public KafkaStreamsProducer_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(Supplier declaringProviderSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", true, contextClassLoader);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Type getObservedType() {
      return this.observedType;
   }

   public Class getBeanClass() {
      return KafkaStreamsProducer.class;
   }

   public void notify(EventContext context) {
      try {
         // The supplier's value must be a Contextual, the key under which the Singleton context
         // stores instances.
         Contextual declaringBean = (Contextual)this.declaringProviderSupplier.get();
         Context activeContext = Arc.container().getActiveContext(Singleton.class);
         if (activeContext != null) {
            // First looks up without creating, so an existing instance is reused. Only when that
            // returns null is a new creational context opened and the instance created.
            Object instance = activeContext.get(declaringBean);
            if (instance == null) {
               CreationalContextImpl creationalContext = new CreationalContextImpl(declaringBean);
               instance = activeContext.get(declaringBean, creationalContext);
            }

            ShutdownEvent event = (ShutdownEvent)context.getEvent();
            ((KafkaStreamsProducer)instance).onStop(event);
         } else {
            throw new ContextNotActiveException("Context not active: javax.inject.Singleton");
         }
      } catch (Throwable thrown) {
         // Any exception from lookup, creation or onStop escapes unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Matches KafkaStreamsProducer_Bean's identifier, which ties this observer to that bean.
    */
   public String getDeclaringBeanIdentifier() {
      return "a2f2ae0471f0f7d0205025887457282ebdb70cd8";
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
