/*
 * Describes to the ArC container how to build and hold a single KafkaStreamsProducer. The
 * constructor builds, once, the providers for each of the producer's six constructor arguments.
 * These are a KafkaStreamsSupport provider kept as received, the runtime config wrapped with
 * injection-point details, and four Instance lookups for Topology, KafkaClientSupplier,
 * StateListener and StateRestoreListener. create asks each provider for its value in argument
 * order and calls the constructor. get sends every request through the active Singleton context,
 * which runs create only when it holds no instance yet. Equality and hashing rest on one fixed
 * identifier string.
 */
package io.quarkus.kafka.streams.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

/**
 * Implements Supplier by returning itself from get(), so the bean can act as its own supplier.
 */
public class KafkaStreamsProducer_Bean implements InjectableBean, Supplier {
   /**
    * Yields the provider for constructor argument 0. Unlike the other five, it is stored as
    * received, with no injection-point wrapper.
    */
   private final Supplier supportProviderSupplier;
   private final Supplier runtimeConfigProviderSupplier;
   /**
    * The Topology, client-supplier and listener suppliers are FixedValueSupplier wrappers around
    * providers built once in the constructor.
    */
   private final Supplier topologyProviderSupplier;
   private final Supplier clientSupplierProviderSupplier;
   private final Supplier stateListenerProviderSupplier;
   private final Supplier stateRestoreListenerProviderSupplier;
   /**
    * Bean types reported by getTypes: KafkaStreamsProducer and Object. The set is read-only after
    * construction.
    */
   private final Set types;

   /**
    * Every class lookup here uses initialize=true and the thread's context class loader, so a
    * missing class fails construction with ClassNotFoundException, which rethrow passes on
    * unwrapped.
    */
   public KafkaStreamsProducer_Bean(Supplier supportProviderSupplier, Supplier runtimeConfigProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.supportProviderSupplier = supportProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         // Must list KafkaStreamsProducer's constructor parameter types exactly, or
         // findConstructor cannot locate it. The same six-entry list is rebuilt before each later
         // provider.
         Class[] parameterTypes = new Class[]{KafkaStreamsSupport.class, KafkaStreamsRuntimeConfig.class, Instance.class, Instance.class, Instance.class, Instance.class};
         Set annotations = new HashSet();
         Class declaringClass = KafkaStreamsProducer.class;
         Constructor constructor = Reflections.findConstructor(declaringClass, parameterTypes);
         Class runtimeConfigClass = Class.forName("io.quarkus.kafka.streams.runtime.KafkaStreamsRuntimeConfig", true, contextClassLoader);
         // Attaches injection-point details to the incoming config supplier: this bean, the config
         // class, default qualifiers, an empty annotation set, the constructor and index 1. Index
         // 1 is the config's position in that constructor's argument list.
         CurrentInjectionPointProvider runtimeConfigProvider = new CurrentInjectionPointProvider(this, runtimeConfigProviderSupplier, runtimeConfigClass, qualifiers, annotations, constructor, 1);
         this.runtimeConfigProviderSupplier = new FixedValueSupplier(runtimeConfigProvider);
         qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Type[] typeArguments = new Type[1];
         typeArguments[0] = Class.forName("org.apache.kafka.streams.Topology", true, Thread.currentThread().getContextClassLoader());
         Class instanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
         // With one type argument, this represents Instance<Topology>, the required type for
         // parameter index 2.
         Object requiredType = new ParameterizedTypeImpl(instanceClass, typeArguments);
         parameterTypes = new Class[]{KafkaStreamsSupport.class, KafkaStreamsRuntimeConfig.class, Instance.class, Instance.class, Instance.class, Instance.class};
         annotations = new HashSet();
         declaringClass = KafkaStreamsProducer.class;
         constructor = Reflections.findConstructor(declaringClass, parameterTypes);
         // Indexes 2 through 5 follow the constructor's argument order: Topology,
         // KafkaClientSupplier, StateListener, StateRestoreListener. Each provider gets its own
         // new annotation set.
         InstanceProvider topologyProvider = new InstanceProvider((Type)requiredType, qualifiers, this, annotations, constructor, 2);
         this.topologyProviderSupplier = new FixedValueSupplier(topologyProvider);
         qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         typeArguments = new Type[1];
         typeArguments[0] = Class.forName("org.apache.kafka.streams.KafkaClientSupplier", true, Thread.currentThread().getContextClassLoader());
         instanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
         requiredType = new ParameterizedTypeImpl(instanceClass, typeArguments);
         parameterTypes = new Class[]{KafkaStreamsSupport.class, KafkaStreamsRuntimeConfig.class, Instance.class, Instance.class, Instance.class, Instance.class};
         annotations = new HashSet();
         declaringClass = KafkaStreamsProducer.class;
         constructor = Reflections.findConstructor(declaringClass, parameterTypes);
         InstanceProvider clientSupplierProvider = new InstanceProvider((Type)requiredType, qualifiers, this, annotations, constructor, 3);
         this.clientSupplierProviderSupplier = new FixedValueSupplier(clientSupplierProvider);
         qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         typeArguments = new Type[1];
         // The dollar sign names StateListener as a member type nested in KafkaStreams, the form
         // Class.forName expects.
         typeArguments[0] = Class.forName("org.apache.kafka.streams.KafkaStreams$StateListener", true, Thread.currentThread().getContextClassLoader());
         instanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
         requiredType = new ParameterizedTypeImpl(instanceClass, typeArguments);
         parameterTypes = new Class[]{KafkaStreamsSupport.class, KafkaStreamsRuntimeConfig.class, Instance.class, Instance.class, Instance.class, Instance.class};
         annotations = new HashSet();
         declaringClass = KafkaStreamsProducer.class;
         constructor = Reflections.findConstructor(declaringClass, parameterTypes);
         InstanceProvider stateListenerProvider = new InstanceProvider((Type)requiredType, qualifiers, this, annotations, constructor, 4);
         this.stateListenerProviderSupplier = new FixedValueSupplier(stateListenerProvider);
         qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         typeArguments = new Type[1];
         typeArguments[0] = Class.forName("org.apache.kafka.streams.processor.StateRestoreListener", true, Thread.currentThread().getContextClassLoader());
         instanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
         requiredType = new ParameterizedTypeImpl(instanceClass, typeArguments);
         parameterTypes = new Class[]{KafkaStreamsSupport.class, KafkaStreamsRuntimeConfig.class, Instance.class, Instance.class, Instance.class, Instance.class};
         annotations = new HashSet();
         declaringClass = KafkaStreamsProducer.class;
         constructor = Reflections.findConstructor(declaringClass, parameterTypes);
         InstanceProvider stateRestoreListenerProvider = new InstanceProvider((Type)requiredType, qualifiers, this, annotations, constructor, 5);
         this.stateRestoreListenerProviderSupplier = new FixedValueSupplier(stateRestoreListenerProvider);
         // Only these two types go into the set that getTypes reports.
         HashSet beanTypes = new HashSet();
         Class beanType = Class.forName("io.quarkus.kafka.streams.runtime.KafkaStreamsProducer", true, contextClassLoader);
         beanTypes.add(beanType);
         beanType = Class.forName("java.lang.Object", true, contextClassLoader);
         beanTypes.add(beanType);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves the constructor as the original Throwable rather
         // than wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Fixed identifier compared by equals and hashed by hashCode. The onStop observer in this
    * package reports the same string as its declaring bean.
    */
   public String getIdentifier() {
      return "a2f2ae0471f0f7d0205025887457282ebdb70cd8";
   }

   public Object get() {
      return this;
   }

   /**
    * Resolves the six arguments in constructor order, each from its provider under a new child of
    * the given context, then calls the constructor. If any provider throws, the constructor is
    * never reached.
    */
   public KafkaStreamsProducer create(CreationalContext context) {
      Object provider = this.supportProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
      Object support = ((InjectableReferenceProvider)provider).get(childContext);
      Object runtimeConfigProvider = this.runtimeConfigProviderSupplier.get();
      childContext = CreationalContextImpl.child((InjectableReferenceProvider)runtimeConfigProvider, context);
      Object runtimeConfig = ((InjectableReferenceProvider)runtimeConfigProvider).get(childContext);
      Object instanceProvider = this.topologyProviderSupplier.get();
      childContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, context);
      Object topology = ((InjectableReferenceProvider)instanceProvider).get(childContext);
      Object clientSupplierProvider = this.clientSupplierProviderSupplier.get();
      CreationalContextImpl clientSupplierContext = CreationalContextImpl.child((InjectableReferenceProvider)clientSupplierProvider, context);
      Object clientSupplier = ((InjectableReferenceProvider)clientSupplierProvider).get(clientSupplierContext);
      instanceProvider = this.stateListenerProviderSupplier.get();
      childContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, context);
      Object stateListener = ((InjectableReferenceProvider)instanceProvider).get(childContext);
      provider = this.stateRestoreListenerProviderSupplier.get();
      childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
      Object stateRestoreListener = ((InjectableReferenceProvider)provider).get(childContext);
      // The casts must match the constructor's parameter types. The four Instance handles are
      // passed on as they are.
      return new KafkaStreamsProducer((KafkaStreamsSupport)support, (KafkaStreamsRuntimeConfig)runtimeConfig, (Instance)topology, (Instance)clientSupplier, (Instance)stateListener, (Instance)stateRestoreListener);
   }

   /**
    * Ignores the passed context. It opens a new one for this bean and asks the active Singleton
    * context, which returns its held instance or calls create with that new context on first use.
    */
   public KafkaStreamsProducer get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      Context activeContext = container.getActiveContext(Singleton.class);
      Object instance = activeContext.get(this, creationalContext);
      return (KafkaStreamsProducer)instance;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return KafkaStreamsProducer.class;
   }

   /**
    * Two beans are equal when they are the same object, or when the other is any InjectableBean
    * reporting the same identifier. Null and non-beans are never equal.
    */
   public boolean equals(Object other) {
      if (Objects.referenceEquals(this, other)) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return !(other instanceof InjectableBean) ? false : "a2f2ae0471f0f7d0205025887457282ebdb70cd8".equals(((InjectableBean)other).getIdentifier());
      }
   }

   /**
    * Hashes the same identifier string, so equal beans share a hash code.
    */
   public int hashCode() {
      return "a2f2ae0471f0f7d0205025887457282ebdb70cd8".hashCode();
   }

   /**
    * The cast to the type variable T is unchecked and erased, so the original Throwable is thrown
    * as is and checked exceptions escape undeclared. The return type only lets callers write throw
    * rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
