/*
 * Registers the KafkaStreams returned by KafkaStreamsProducer.getKafkaStreams as a singleton bean
 * with types AutoCloseable, KafkaStreams and Object. create obtains the declaring producer from
 * the supplied provider and calls its getKafkaStreams. get goes through the active Singleton
 * context, so the producer method runs only for the first request in that context. Identity for
 * equals and hashCode is one fixed string, the same one a startup observer in this package looks
 * up.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.apache.kafka.streams.KafkaStreams;

public class KafkaStreamsProducer_ProducerMethod_getKafkaStreams_7790cbc0b67cec783271544399d0fa71077d93dc_Bean implements InjectableBean, Supplier {
   /**
    * Supplies the declaring bean. create casts its value to InjectableReferenceProvider and
    * getDeclaringBean casts it to InjectableBean, so the value must be both.
    */
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public KafkaStreamsProducer_ProducerMethod_getKafkaStreams_7790cbc0b67cec783271544399d0fa71077d93dc_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         HashSet beanTypes = new HashSet();
         Class beanType = Class.forName("java.lang.AutoCloseable", true, contextClassLoader);
         beanTypes.add(beanType);
         beanType = Class.forName("org.apache.kafka.streams.KafkaStreams", true, contextClassLoader);
         beanTypes.add(beanType);
         beanType = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(beanType);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "d2959a8aca8291210fac8c38aaa8d77f55e9770d";
   }

   public Object get() {
      return this;
   }

   /**
    * The declaring instance is resolved under a new context owned by this bean. The context passed
    * in is not used.
    */
   public KafkaStreams create(CreationalContext context) {
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object declaringInstance = declaringProvider.get(creationalContext);
      return ((KafkaStreamsProducer)declaringInstance).getKafkaStreams();
   }

   /**
    * Same pattern as the declaring bean: a fresh creational context, with the active Singleton
    * context deciding whether create runs.
    */
   public KafkaStreams get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      Context activeContext = container.getActiveContext(Singleton.class);
      Object instance = activeContext.get(this, creationalContext);
      return (KafkaStreams)instance;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return KafkaStreamsProducer.class;
   }

   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   /**
    * Equality compares identifiers, so any InjectableBean reporting this string counts as equal,
    * and null or non-beans never do.
    */
   public boolean equals(Object other) {
      if (Objects.referenceEquals(this, other)) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return !(other instanceof InjectableBean) ? false : "d2959a8aca8291210fac8c38aaa8d77f55e9770d".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return "d2959a8aca8291210fac8c38aaa8d77f55e9770d".hashCode();
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
