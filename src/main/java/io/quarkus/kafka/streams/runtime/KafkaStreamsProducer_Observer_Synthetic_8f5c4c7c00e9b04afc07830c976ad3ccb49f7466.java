/*
 * Reacts to StartupEvent by fetching the bean registered under a fixed identifier and requesting
 * an instance of it from the container.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class KafkaStreamsProducer_Observer_Synthetic_8f5c4c7c00e9b04afc07830c976ad3ccb49f7466 implements InjectableObserverMethod {
   private final Type observedType;
   private Supplier declaringProviderSupplier;

   public KafkaStreamsProducer_Observer_Synthetic_8f5c4c7c00e9b04afc07830c976ad3ccb49f7466() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // StartupEvent is loaded and initialized through the thread's context class loader. Any
         // failure leaves via rethrow as the original Throwable.
         this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, contextClassLoader);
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
      ArcContainer container = Arc.container();
      // Looks up the bean on startup so that it gets created eagerly
      InjectableBean bean = container.bean("6a17bea00e637d1fa1fcee16853b255810a11417");
      container.instance(bean);
   }

   /**
    * Reports no declaring bean, since notify works only through the container and its fixed
    * identifier.
    */
   public String getDeclaringBeanIdentifier() {
      return null;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
