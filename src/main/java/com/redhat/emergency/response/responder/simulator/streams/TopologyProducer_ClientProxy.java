/*
 * Stands in for the container-managed TopologyProducer, so callers of buildTopology get the Kafka
 * Streams Topology built by the current contextual instance. The bean and the active context for
 * its scope are fixed at construction; each call looks up the delegate through them and forwards.
 */
package com.redhat.emergency.response.responder.simulator.streams;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.kafka.streams.Topology;

/**
 * <p>
 * Client proxy of a contextual instance of {@link TopologyProducer}.
 * </p>
 */
public class TopologyProducer_ClientProxy extends TopologyProducer implements ClientProxy {

    private final InjectableContext context;
    private final TopologyProducer_Bean bean;

    @SuppressWarnings("unused")
    public TopologyProducer_ClientProxy(TopologyProducer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container()
                .getActiveContext(bean.getScope());
    }

    private TopologyProducer delegate() {
        TopologyProducer_Bean bean = this.bean;
        // Resolves this bean's contextual instance from the captured context on each call; the
        // proxy holds no reference to it.
        return (TopologyProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        TopologyProducer_Bean bean = this.bean;
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Topology buildTopology() {
        TopologyProducer_Bean bean = this.bean;
        // A null bean means the superclass constructor is still running, because a null argument
        // would already have failed at bean.getScope(); the inherited method then runs instead.
        if (bean != null) {
            return delegate().buildTopology();
        }
        return super.buildTopology();
    }

}
