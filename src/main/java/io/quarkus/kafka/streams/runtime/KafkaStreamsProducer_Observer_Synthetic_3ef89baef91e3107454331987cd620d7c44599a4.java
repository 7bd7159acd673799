/*
 * Reacts to StartupEvent by asking the container for the bean whose identifier matches the
 * getKafkaStreams producer-method bean in this package, then requesting an instance of it.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class KafkaStreamsProducer_Observer_Synthetic_3ef89baef91e3107454331987cd620d7c44599a4 implements InjectableObserverMethod {
   private final Type observedType;
   private Supplier declaringProviderSupplier;

   public KafkaStreamsProducer_Observer_Synthetic_3ef89baef91e3107454331987cd620d7c44599a4() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // The observed type is loaded and initialized through the context class loader. A failure
         // passes through rethrow unwrapped.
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
      InjectableBean bean = container.bean("d2959a8aca8291210fac8c38aaa8d77f55e9770d");
      container.instance(bean);
   }

   /**
    * notify uses no declaring instance, and no declaring bean identifier is reported.
    */
   public String getDeclaringBeanIdentifier() {
      return null;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
