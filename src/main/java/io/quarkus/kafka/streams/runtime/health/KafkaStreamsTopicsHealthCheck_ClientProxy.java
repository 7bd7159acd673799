/*
 * Stands in for the readiness topics health check wherever it is injected. call, toString and init
 * each resolve the current application-scoped instance through the context captured at
 * construction and forward to it. Because the context is fetched once in the constructor, the
 * proxy has to be built while the application context is active.
 */
package io.quarkus.kafka.streams.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class KafkaStreamsTopicsHealthCheck_ClientProxy extends KafkaStreamsTopicsHealthCheck
        implements ClientProxy {

    private final KafkaStreamsTopicsHealthCheck_Bean bean;

    private final InjectableContext context;

    public KafkaStreamsTopicsHealthCheck_ClientProxy(KafkaStreamsTopicsHealthCheck_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * No caching: every forwarded call asks the context again, so the proxy always reaches
     * whatever instance the context currently holds.
     */
    private KafkaStreamsTopicsHealthCheck arc$delegate() {
        return (KafkaStreamsTopicsHealthCheck) ClientProxies.getApplicationScopedDelegate(context,
                bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public HealthCheckResponse call() {
        // bean is null only while the superclass constructor runs, before this final field is set;
        // methods called then use the superclass body.
        if (bean != null) {
            return arc$delegate().call();
        }
        return super.call();
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void init() {
        // init is forwarded too, so calling it on the proxy reaches the real instance rather than
        // the proxy's own inherited state. The superclass branch runs only during superclass
        // construction.
        if (bean != null) {
            arc$delegate().init();
        } else {
            super.init();
        }
    }

}
