/*
 * Registers Simulator as an application-scoped bean and builds it by field injection. The
 * constructor turns two config suppliers into injection-point providers for the baseDistance and
 * delay fields, and keeps two plain providers for the repository and responderService fields.
 * create then fills the four fields in that order and wraps any provider failure with the field's
 * name. get returns one lazily built Simulator_ClientProxy rather than calling create. equals and
 * hashCode rest on the fixed identifier string.
 */
package com.redhat.emergency.response.responder.simulator;

import com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository;
import com.redhat.emergency.response.responder.simulator.streams.ResponderService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * @see Simulator
 *
 * Bean identifier: a381c660173618c7a67a2484da0c03a818229b94
 */
public class Simulator_Bean implements InjectableBean, Supplier
{
    /**
     * Bean types Object and Simulator, built in the constructor and exposed read-only through
     * getTypes.
     */
    private final Set types;
    /**
     * Lazily built proxy shared by all get calls. It is volatile so other threads see it fully
     * constructed.
     */
    private volatile Simulator_ClientProxy proxy;
    /**
     * The suppliers are numbered by how create uses them: 1 for baseDistance, 2 for delay, 3 for
     * repository and 4 for responderService. Suppliers 1 and 2 are made in the constructor; 3 and
     * 4 are passed in.
     */
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier4;

    private Simulator_ClientProxy proxy()
    {
        // The volatile field is read once, so the check and the return use the same reference.
        Simulator_ClientProxy proxy = this.proxy; // this.proxy is a volatile var!
        if (proxy == null)
        {
            proxy = new Simulator_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    /**
     * The two config suppliers are not stored as given. Each becomes the value source inside a
     * provider that also records the type, qualifiers, annotations and field of its injection
     * point.
     */
    public Simulator_Bean(Supplier baseDistanceConfigSupplier,Supplier delayConfigSupplier,Supplier injectProviderSupplier3, Supplier injectProviderSupplier4)
    {
        try
        {
            ClassLoader classloader = Thread.currentThread().getContextClassLoader();
            {
                Set set = new HashSet();
                // The qualifier set holds a ConfigProperty literal for simulator.distance.base.
                // The annotation set below repeats that literal and adds the Inject literal.
                set.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","simulator.distance.base"));
                // The provider is built once, here, pairing the config supplier with the double
                // type, both sets, the baseDistance field found by reflection, and a position of
                // -1. Each create reaches it through this supplier.
                this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,baseDistanceConfigSupplier,double.class,set,
                                                                                                       new HashSet() {{
                                                                                                           add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","simulator.distance.base"));
                                                                                                           add(InjectLiteral.INSTANCE);

                                                                                                       }}
                                                                                                       ,Reflections.
                                                                                                       findField(Simulator.class,"baseDistance")
                    ,-1));
            }
            {
                Set set = new HashSet();
                set.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","simulator.delay"));
                // Same shape as the block above, for the long-typed delay field and the
                // simulator.delay property.
                this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this,delayConfigSupplier,long.class,set,
                                                                                                       new HashSet() {{
                                                                                                           add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","simulator.delay"));
                                                                                                           add(InjectLiteral.INSTANCE);

                                                                                                       }}
                                                                                                       ,Reflections.
                                                                                                       findField(Simulator.class,"delay")
                    ,-1));
            }
            // The repository and service providers arrive ready-made and are kept as given.
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.injectProviderSupplier4 = injectProviderSupplier4;
            {
                Set set = new HashSet();
                set.add(Class.forName("java.lang.Object",true,classloader));
                set.add(Class.forName("com.redhat.emergency.response.responder.simulator.Simulator",true,classloader));
                types = Collections.unmodifiableSet(set);
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the type parameter lets checked exceptions leave methods without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }

    public String getIdentifier()
    {
        return "a381c660173618c7a67a2484da0c03a818229b94";
    }

    public Object get()
    {
        return this;
    }

    public Simulator create(CreationalContext creationalcontext)
    {
        try
        {
            // Fields are injected in the order baseDistance, delay, repository, responderService.
            // The first failure stops the sequence, and the half-filled instance is never
            // returned.
            Simulator instance = new Simulator();
            // Field injection
            // Field: baseDistance
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                // The provider's value is cast to Double and unboxed into the double field. A null
                // value raises NullPointerException and a wrong type raises ClassCastException;
                // both are caught below and wrapped with the field name.
                instance.baseDistance = (Double)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                throw new RuntimeException("Error injecting double com.redhat.emergency.response.responder.simulator.Simulator.baseDistance", t);
            }
            // Field: delay
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier2.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                // Same unboxing rule as for baseDistance, here from Long into the long delay
                // field.
                instance.delay = (Long)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                throw new RuntimeException("Error injecting long com.redhat.emergency.response.responder.simulator.Simulator.delay", t);
            }
            // Field: repository
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier3.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                instance.repository = (ResponderLocationRepository)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                throw new RuntimeException("Error injecting com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository com.redhat.emergency.response.responder.simulator.Simulator.repository", t);
            }
            // Field: responderService
            try
            {
                InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier4.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalcontext);
                instance.responderService = (ResponderService)provider.get(childContext);
            }
            catch (RuntimeException t)
            {
                throw new RuntimeException("Error injecting com.redhat.emergency.response.responder.simulator.streams.ResponderService com.redhat.emergency.response.responder.simulator.Simulator.responderService", t);
            }
            return instance;
        }
        catch (Throwable throwable)
        {
            // Rethrows unchanged, so a wrapped injection error reaches the caller as built above,
            // and checked exceptions pass undeclared.
            throw rethrow(throwable);
        }
    }

    public Simulator get(CreationalContext creationalcontext)
    {
        // Returns the shared proxy instead of calling create.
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
        return Simulator.class;
    }

    public boolean equals(Object other)
    {
        if (Objects.referenceEquals(this, other))
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InjectableBean))
            return false;
        // Matches any InjectableBean that reports this identifier, not only a Simulator_Bean.
        // hashCode uses the same string, so equal beans hash alike.
        return "a381c660173618c7a67a2484da0c03a818229b94".equals(((InjectableBean)other).getIdentifier());
    }

    public int hashCode()
    {
        return "a381c660173618c7a67a2484da0c03a818229b94".hashCode();
    }
}
