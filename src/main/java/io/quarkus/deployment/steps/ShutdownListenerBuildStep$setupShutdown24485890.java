/*
 * Builds the shutdown listener list and passes it to a new ShutdownRecorder, together with the
 * ShutdownConfig field of io.quarkus.runtime.generated.Config. A fresh ShutdownReadinessListener
 * goes into the list first, and the value an earlier step stored under "proxykey73" goes in
 * second.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
        stepResults[3] = new java.util.ArrayList();
        stepResults[1] = new ShutdownReadinessListener();
        stepResults[2] = stepResults[1];
        ((java.util.List) stepResults[3]).add(stepResults[2]);
        java.util.List listeners = (java.util.List) stepResults[3];
        // The list is raw, so the looked-up value is appended without a type check; an earlier
        // step must have stored that key before this one runs.
        listeners.add(context.getValue("proxykey73"));
        stepResults[4] = listeners;
        stepResults[5] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        stepResults[0] = new ShutdownRecorder();
        ((ShutdownRecorder) stepResults[0]).setListeners(
        (java.util.List) stepResults[4], (io.quarkus.runtime.shutdown.ShutdownConfig) stepResults[5]
        );
        return;
    }

}
