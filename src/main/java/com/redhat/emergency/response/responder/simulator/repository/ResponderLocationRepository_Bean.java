/*
 * Tells the Arc container how to build and hand out the application-scoped
 * ResponderLocationRepository. The constructor takes one supplier per injected field and wraps the
 * cacheName and lazy suppliers with injection-point details for those fields. create() builds a
 * plain instance and fills cacheManager, cacheName and lazy in that order. get() returns a lazily
 * built client proxy rather than the instance. Equality and hashing rest only on the identifier
 * string, which the onStart observer also reports as its declaring bean.
 */
package com.redhat.emergency.response.responder.simulator.repository;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ResponderLocationRepository_Bean
      implements InjectableBean<ResponderLocationRepository>, Supplier {

   private final Set<Type> types;

   /**
    * Cached client proxy; volatile so a proxy stored by one thread is seen by others that read the
    * field.
    */
   private volatile ResponderLocationRepository_ClientProxy proxy;

   private final Supplier cacheNameProviderSupplier;
   private final Supplier lazyProviderSupplier;
   private final Supplier cacheManagerProviderSupplier;

   /**
    * Builds the proxy on first request and reuses it afterwards; the local copy means the volatile
    * field is read once per check.
    */
   private ResponderLocationRepository_ClientProxy proxy() {
      ResponderLocationRepository_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ResponderLocationRepository_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   @SuppressWarnings("unchecked")
   public ResponderLocationRepository_Bean(Supplier cacheManagerSupplier, Supplier cacheNameSupplier, Supplier lazySupplier) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.cacheManagerProviderSupplier = cacheManagerSupplier;
         Set<Annotation> cacheNameQualifiers = new HashSet<Annotation>();
         // Qualifiers of the value to resolve: a config property literal carrying
         // responder-simulator and the key infinispan.cache.responder-simulator.
         cacheNameQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("responder-simulator", "infinispan.cache.responder-simulator"));
         Set<Annotation> cacheName_injectionQualifiers = new HashSet<Annotation>();
         cacheName_injectionQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("responder-simulator", "infinispan.cache.responder-simulator"));
         // The injection point's own qualifiers repeat the config literal and add Inject, which
         // the first set leaves out.
         cacheName_injectionQualifiers.add(InjectLiteral.INSTANCE);
         Member cacheName_javaMember = Reflections.findField(ResponderLocationRepository.class, "cacheName");
         // FixedValueSupplier returns this same provider on every get, so every create() call
         // reuses one provider for cacheName.
         cacheNameProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
             cacheNameSupplier, Class.forName("java.lang.String", true, cl),
             cacheNameQualifiers, cacheName_injectionQualifiers, cacheName_javaMember, -1));
         Set<Annotation> lazyQualifiers = new HashSet<Annotation>();
         lazyQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("false", "infinispan.cache.create.lazy"));
         Set<Annotation> lazy_injectionQualifiers = new HashSet<Annotation>();
         lazy_injectionQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("false", "infinispan.cache.create.lazy"));
         lazy_injectionQualifiers.add(InjectLiteral.INSTANCE);
         Member lazy_javaMember = Reflections.findField(ResponderLocationRepository.class, "lazy");
         // Same pattern as cacheName, but keyed on infinispan.cache.create.lazy with the value
         // false and typed as primitive boolean.
         lazyProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this,
             lazySupplier, boolean.class,
             lazyQualifiers, lazy_injectionQualifiers, lazy_javaMember, -1));
         Set<Type> types = new HashSet<Type>();
         types.add(Class.forName("java.lang.Object", true, cl));
         types.add(Class.forName("com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository", true, cl));
         // Made unmodifiable because getTypes hands this set straight to callers.
         types = Collections.unmodifiableSet(types);
         this.types = types;
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }
   }

   /**
    * Fixed identifier used by equals and hashCode; the onStart observer returns the same string to
    * name this bean.
    */
   public String getIdentifier() {
      return "4105747e78817026def525b25aa3ee3fa638f834";
   }

   @SuppressWarnings("unchecked")
   public Object get() {
      // The bean is its own supplier, so code holding it as a Supplier gets this descriptor back.
      return this;
    }

   @SuppressWarnings("unchecked")
   public ResponderLocationRepository create(CreationalContext<ResponderLocationRepository> creationalContext) {
      ResponderLocationRepository instance = new ResponderLocationRepository();
      try {
         io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider)cacheManagerProviderSupplier.get();
         CreationalContextImpl childCreationalContext = io.quarkus.arc.impl.CreationalContextImpl.child(provider, creationalContext);
         instance.cacheManager = (org.infinispan.client.hotrod.RemoteCacheManager)provider.get(childCreationalContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.infinispan.client.hotrod.RemoteCacheManager com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository.cacheManager", e);
      }
      try {
         io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider)cacheNameProviderSupplier.get();
         CreationalContextImpl childCreationalContext = io.quarkus.arc.impl.CreationalContextImpl.child(provider, creationalContext);
         instance.cacheName = (java.lang.String)provider.get(childCreationalContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting java.lang.String com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository.cacheName", e);
      }
      try {
         io.quarkus.arc.InjectableReferenceProvider provider = (io.quarkus.arc.InjectableReferenceProvider)lazyProviderSupplier.get();
         CreationalContextImpl childCreationalContext = io.quarkus.arc.impl.CreationalContextImpl.child(provider, creationalContext);
         instance.lazy = (java.lang.Boolean)provider.get(childCreationalContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting boolean com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository.lazy", e);
      }
      return instance;
   }

   public ResponderLocationRepository get(CreationalContext<ResponderLocationRepository> creationalContext) {
      // Returns the proxy, not a new instance; the real instance comes from create() when the
      // application context needs it.
      return proxy();
   }

    public Set<java.lang.reflect.Type> getTypes() {
       return types;
    }

   /**
    * Application scope means the context keeps one shared instance, and proxy calls resolve to it.
    */
   public Class<? extends Annotation> getScope() {
      return javax.enterprise.context.ApplicationScoped.class;
   }

   public Class<?> getBeanClass() {
      return ResponderLocationRepository.class;
   }

   public boolean equals(Object other) {
      // Beans count as equal when their identifiers match, whatever their class.
      if (io.quarkus.arc.impl.Objects.referenceEquals(this, other)) {
         return true;
      }
      if (other == null || !(other instanceof io.quarkus.arc.InjectableBean)) {
         return false;
      }
      io.quarkus.arc.InjectableBean<?> that = (io.quarkus.arc.InjectableBean<?>)other;
      return getIdentifier().equals(that.getIdentifier());
   }

   public int hashCode() {
      return getIdentifier().hashCode();
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
