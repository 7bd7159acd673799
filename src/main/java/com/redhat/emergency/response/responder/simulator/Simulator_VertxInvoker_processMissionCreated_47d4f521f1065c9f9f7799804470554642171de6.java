package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.vertx.runtime.EventConsumerInvoker;

public class Simulator_VertxInvoker_processMissionCreated_47d4f521f1065c9f9f7799804470554642171de6 implements EventConsumerInvoker {

    /**
     * Must equal the container identifier of the Simulator bean. The other Simulator consumer
     * invokers use the same value.
     */
    private final static String BEAN_IDENTIFIER = "a381c660173618c7a67a2484da0c03a818229b94";

    @Override
    public void invokeBean(io.vertx.core.eventbus.Message<Object> msg) {
        // Invoke the method in the contextual instance
        // Note that msg is of type io.vertx.core.eventbus.Message and should be converted to io.vertx.mutiny.core.eventbus.Message
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(BEAN_IDENTIFIER);
        Object instance = container.instance(bean).get();
        // processMissionCreated takes the Mutiny wrapper, so the raw core message is wrapped
        // before the call.
        io.vertx.mutiny.core.eventbus.Message
            mutinyMessage = io.vertx.mutiny.core.eventbus.Message.newInstance(msg);
        ((Simulator)instance).processMissionCreated(mutinyMessage);
    }
}
