/*
 * Stands in for the liveness health check wherever it is injected. Each overridden method looks up
 * the current application-scoped instance through the context captured at construction and
 * forwards the call to it. The context is fetched once in the constructor, so the proxy has to be
 * built while the application context is active.
 */
package io.quarkus.kafka.streams.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class KafkaStreamsStateHealthCheck_ClientProxy extends KafkaStreamsStateHealthCheck
        implements ClientProxy {

    private final KafkaStreamsStateHealthCheck_Bean bean;

    private final InjectableContext context;

    public KafkaStreamsStateHealthCheck_ClientProxy(KafkaStreamsStateHealthCheck_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the instance on each call rather than caching it, so the proxy always reaches
     * whatever instance the context currently holds.
     */
    private KafkaStreamsStateHealthCheck arc$delegate() {
        return (KafkaStreamsStateHealthCheck) ClientProxies.getApplicationScopedDelegate(context,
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
        // bean is null only while the superclass constructor runs, before this final field is
        // assigned; an overridable method called then falls back to the superclass body.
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

}
