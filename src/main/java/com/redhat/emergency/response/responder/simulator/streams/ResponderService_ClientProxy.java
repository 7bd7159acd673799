/*
 * Stands in for the container-managed ResponderService and forwards each call to the current
 * contextual instance. The constructor stores the bean and captures the active context for its
 * scope once; every later call resolves the delegate through that context and forwards to it.
 */
package com.redhat.emergency.response.responder.simulator.streams;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;
import io.vertx.core.json.JsonObject;

/**
 * <p>
 * Client proxy of a contextual instance of {@link ResponderService}.
 * </p>
 */
public class ResponderService_ClientProxy extends ResponderService implements ClientProxy {

    private final InjectableContext context;
    private final ResponderService_Bean bean;

    @SuppressWarnings("unused")
    public ResponderService_ClientProxy(ResponderService_Bean bean) {
        this.bean = bean;
        // Fetched once here and kept final, so each delegate() lookup goes through the context
        // that was active when the proxy was built.
        this.context = Arc.container()
                .getActiveContext(bean.getScope());
    }

    private ResponderService delegate() {
        ResponderService_Bean bean = this.bean;
        return (ResponderService) ClientProxies.getApplicationScopedDelegate(context, bean);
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
        ResponderService_Bean bean = this.bean;
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Uni<JsonObject> responder(String id) {
        ResponderService_Bean bean = this.bean;
        // The bean field is still null if this runs from the superclass constructor, before the
        // field is assigned; in that case the inherited implementation answers instead.
        if (bean != null) {
            return delegate().responder(id);
        }
        return super.responder(id);
    }

}
