package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.vertx.runtime.EventConsumerInvoker;

public class Simulator_VertxInvoker_processClear_6a8cf214fe144ceb728494dd974beca8be06684a implements EventConsumerInvoker {

    private final static String BEAN_IDENTIFIER = "a381c660173618c7a67a2484da0c03a818229b94";

    @Override
    public void invokeBean(io.vertx.core.eventbus.Message<Object> msg) {
        // Invoke the method in the contextual instance
        // Note that msg is of type io.vertx.core.eventbus.Message and should be converted to io.vertx.mutiny.core.eventbus.Message
        // The bean is looked up on every message rather than kept in a field, so each call reaches
        // the current contextual instance.
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(BEAN_IDENTIFIER);
        Object instance = container.instance(bean).get();
        io.vertx.mutiny.core.eventbus.Message
            mutinyMessage = io.vertx.mutiny.core.eventbus.Message.newInstance(msg);
        ((Simulator)instance).processClear(mutinyMessage);
    }
}
