/*
 * Delivers each Vert.x event-bus message to Simulator.processResponderLocationStatus. On every
 * message it looks up the Simulator bean in the Arc container by a fixed identifier, gets its
 * contextual instance and forwards a wrapped copy of the message.
 */
package com.redhat.emergency.response.responder.simulator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.vertx.runtime.EventConsumerInvoker;

public class Simulator_VertxInvoker_processResponderLocationStatus_14166820bf6f38846166b12d8abe64bcdc16ae96 implements EventConsumerInvoker {

    private final static String BEAN_IDENTIFIER = "a381c660173618c7a67a2484da0c03a818229b94";

    @Override
    public void invokeBean(io.vertx.core.eventbus.Message<Object> msg) {
        // Invoke the method in the contextual instance
        // Note that msg is of type io.vertx.core.eventbus.Message and should be converted to io.vertx.mutiny.core.eventbus.Message
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(BEAN_IDENTIFIER);
        Object instance = container.instance(bean).get();
        // Wrapping is needed because the target method takes the Mutiny Message type, not the core
        // Vert.x one.
        io.vertx.mutiny.core.eventbus.Message
            mutinyMessage = io.vertx.mutiny.core.eventbus.Message.newInstance(msg);
        ((Simulator)instance).processResponderLocationStatus(mutinyMessage);
    }
}
