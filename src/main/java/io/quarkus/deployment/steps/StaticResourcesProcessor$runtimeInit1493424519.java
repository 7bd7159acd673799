/*
 * Creates a StaticResourcesRecorder, calls start, and stores whatever it returns in the shared
 * startup context under "proxykey71" so later steps can read it by that key. No other context
 * value is read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
                stepResults[0] = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
        context.putValue("proxykey71", ((io.quarkus.vertx.http.runtime.StaticResourcesRecorder) stepResults[0]).start()
        );
        return;
    }

}
