/*
 * Adapts MissionEventSource.process to the messaging Invoker interface. The bean is cast once in
 * the constructor, and each invoke casts the first argument to a Message and returns whatever
 * process returns.
 */
package com.redhat.emergency.response.responder.simulator;

import io.smallrye.reactive.messaging.Invoker;

import org.eclipse.microprofile.reactive.messaging.Message;

public class MissionEventSource_SmallRyeMessagingInvoker_process_6f6e0a5c5ae431d64246758e5015ca5fbc165d76 implements Invoker {

    private MissionEventSource beanInstance;

    public MissionEventSource_SmallRyeMessagingInvoker_process_6f6e0a5c5ae431d64246758e5015ca5fbc165d76(Object beanInstance) {
        this.beanInstance = (MissionEventSource) beanInstance;
    }

    @Override
    public Object invoke(Object[] args) {
        Message message = (Message) args[0];
        return beanInstance.process(message);
    }
}
