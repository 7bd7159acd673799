/*
 * Builds the bean container at startup. An ArcRecorder obtains the container using the shutdown
 * context and stores it under proxykey65. It then initializes that container with a one-element
 * list and stores the result under proxykey67.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] stepResults) {
        try {
            // execute recorded non deferred steps
            stepResults[0] = new ArcRecorder();
            startupContext.putValue("proxykey65", ((ArcRecorder) stepResults[0]).getContainer((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
            // The list's single element is the value under proxykey50, which the Infinispan client
            // step puts there, so that step must deploy before this one.
            stepResults[1] = new ArrayList();
            ((Collection) stepResults[1]).add(startupContext.getValue("proxykey50"));
            stepResults[2] = stepResults[1];
            startupContext.putValue("proxykey67", ((ArcRecorder) stepResults[0]).initBeanContainer((ArcContainer) startupContext.getValue("proxykey65"), (List) stepResults[2]));
        } catch (Throwable e) {
            // Any throwable, checked ones included, propagates unchanged through rethrow.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
