/*
 * Describes two reactive-messaging mediator methods and registers them with a new
 * SmallRyeReactiveMessagingRecorder, together with the bean container an earlier step stored under
 * "proxykey67". The first configuration is a publisher that emits to the
 * "responder-location-update" channel from a method with no parameters. The second is a subscriber
 * fed by "mission-event" that consumes whole messages with String payloads and uses manual
 * acknowledgment. Each configuration resolves its invoker and return classes by name, so one
 * failed lookup stops the whole step before anything is registered.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeReactiveMessagingProcessor$build_1203041350 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[9]);
    }

    /**
     * Slots 1 and 4 hold the parameter-type arrays, slots 2 and 5 the two configurations, slot 7
     * the list that collects them and slot 0 the recorder.
     */
    public void deploy_0(StartupContext context, Object[] stepResults) {
        // Class.forName throws the checked ClassNotFoundException, and this try block lets it pass
        // through rethrow without a throws clause on deploy_0.
        try {
            // This list collects both mediator configurations, but it is filled only at the end,
            // after both are fully set.
            stepResults[7] = new java.util.ArrayList();
            // The publisher configuration is filled by setters, and each enum is looked up by name
            // with valueOf. An unknown name makes valueOf throw IllegalArgumentException, and that
            // failure also leaves through the catch below.
            stepResults[2] = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();
            // An empty parameter-type array marks the publisher method as taking no arguments,
            // which matches the Consumption NONE set below.
            stepResults[1] = new Class[0];
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setOutgoing(
                "responder-location-update");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setShape(
                io.smallrye.reactive.messaging.Shape.valueOf(
                    "PUBLISHER"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setParameterTypes(
                (Class[]) stepResults[1]);
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setProduction(
                io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf(
                    "STREAM_OF_MESSAGE"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setMethodName(
                "responderLocationUpdateEvent");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setConsumption(
                io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf(
                    "NONE"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setUseBuilderTypes(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setBlocking(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setInvokerClass(
                (Class) Class.forName(
                    "com.redhat.emergency.response.responder.simulator.Simulator_SmallRyeMessagingInvoker_responderLocationUpdateEvent_aa7df7339cf7da760e8fecc11069a3b20b748ff9",
                    true, Thread.currentThread().getContextClassLoader()));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setBlockingExecutionOrdered(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setBeanId(
                "a381c660173618c7a67a2484da0c03a818229b94");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setReturnType(
                Class.forName(
                    "io.smallrye.mutiny.Multi",
                    true, Thread.currentThread().getContextClassLoader()));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[2]).setAcknowledgment(
                org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf(
                    "POST_PROCESSING"));
            // stepResults[3] and stepResults[2] refer to the same configuration object; stepResults[3] is the reference added
            // to the list below.
            stepResults[3] = stepResults[2];
            // This is the second configuration, a subscriber on the "mission-event" channel. Its
            // channel name is added to the collection that getIncoming returns rather than set
            // through a setter, so the new configuration must already hold that collection.
            stepResults[5] = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();
            // The subscriber takes one parameter of type Message. Passing true to forName
            // initializes the class, which must be visible to the current thread's context class
            // loader.
            stepResults[4] = new Class[]{
                Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message",
                    true, Thread.currentThread().getContextClassLoader()) };
            ((java.util.Collection) ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).getIncoming()).add(
                "mission-event");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setShape(
                io.smallrye.reactive.messaging.Shape.valueOf(
                    "SUBSCRIBER"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setParameterTypes(
                (Class[]) stepResults[4]);
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setProduction(
                io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf(
                    "NONE"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setIngestedPayloadType(
                Class.forName(
                    "java.lang.String",
                    true, Thread.currentThread().getContextClassLoader()));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setMethodName(
                "process");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setConsumption(
                io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf(
                    "MESSAGE"));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setUseBuilderTypes(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setBlocking(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setInvokerClass(
                (Class) Class.forName(
                    "com.redhat.emergency.response.responder.simulator.MissionEventSource_SmallRyeMessagingInvoker_process_6f6e0a5c5ae431d64246758e5015ca5fbc165d76",
                    true, Thread.currentThread().getContextClassLoader()));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setBlockingExecutionOrdered(
                Boolean.valueOf(
                    false));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setBeanId(
                "b71363c141212ea1b8a9729c6ebd9efe2e80a7d9");
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setReturnType(
                Class.forName(
                    "io.smallrye.mutiny.Uni",
                    true, Thread.currentThread().getContextClassLoader()));
            ((io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration) stepResults[5]).setAcknowledgment(
                org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf(
                    "MANUAL"));
            // stepResults[6] is the same object as stepResults[5], the "mission-event" subscriber configuration.
            stepResults[6] = stepResults[5];
            // The raw Collection view lets both configuration objects be added without casts.
            java.util.Collection mediators = (java.util.Collection) stepResults[7];
            // The publisher goes in first and the subscriber second, and registerMediators
            // receives them in that order.
            mediators.add(stepResults[3]);
            mediators.add(stepResults[6]);
        // Slot 8 refers to the same list, so the list passed on is the one just filled, not a
        // copy.
        stepResults[8] = stepResults[7];
        // registerMediators needs the bean container stored under "proxykey67", so that key must
        // be present before this step runs.
        stepResults[0] = new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder();
        (((io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder) stepResults[0])).registerMediators(
        (java.util.List) stepResults[8],
        (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey67")
        );
        return;
        } catch (Throwable e) {
            // Java infers T as RuntimeException for this call, so no throws clause is needed,
            // while the original Throwable, checked or not, propagates with its own type and stack
            // trace.
            throw rethrow(e);
        }

    }

    /**
     * The unchecked cast to T lets a checked Throwable leave the method without being declared.
     * This method never returns, and the RuntimeException return type only allows callers to write
     * "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
