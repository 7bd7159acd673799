/*
 * Configures context propagation against the executor service an earlier step stored under
 * "proxykey26". It then builds a managed executor from that same executor and publishes it as
 * "proxykey44". Both calls go to the same recorder instance, with configureRuntime first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$build1986214403 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
                stepResults[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
                (((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) stepResults[0])).configureRuntime(
        (java.util.concurrent.ExecutorService) context.getValue("proxykey26")
        );
        // SyntheticBeansProcessor.initRuntime maps this result to the SmallRyeManagedExecutor bean
        // entry, so this step must run before it.
        context.putValue("proxykey44", ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) stepResults[0]).initializeManagedExecutor(
        (java.util.concurrent.ExecutorService) context.getValue("proxykey26")
        )
        );
        return;
    }

}
