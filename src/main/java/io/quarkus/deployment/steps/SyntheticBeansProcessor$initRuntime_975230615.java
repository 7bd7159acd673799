/*
 * Gathers six values from the shared startup context into a map keyed by bean identifier strings
 * and passes it to ArcRecorder.initRuntimeSupplierBeans. Five of the values come from keys stored
 * by earlier steps, including "proxykey44" from the context-propagation step. The sixth is the raw
 * command-line argument entry that the startup context holds. The lookups here are not checked, so
 * each producing step must already have run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
        // All six keys are distinct, so every entry survives; a repeated key would silently
        // replace the earlier value.
        stepResults[1] = new java.util.HashMap();
        ((java.util.Map) stepResults[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", 
        context.getValue("proxykey32")
        );
        ((java.util.Map) stepResults[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", 
        context.getValue("proxykey30")
        );
        ((java.util.Map) stepResults[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", 
        context.getValue("proxykey44")
        );
        ((java.util.Map) stepResults[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", 
        context.getValue("proxykey25")
        );
        ((java.util.Map) stepResults[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", 
        context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")
        );
        ((java.util.Map) stepResults[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", 
        context.getValue("proxykey31")
        );
        // Slot 2 refers to the same map, so the recorder receives the filled map itself.
        stepResults[2] = stepResults[1];
        stepResults[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) stepResults[0]).initRuntimeSupplierBeans(
        (java.util.Map) stepResults[2]
        );
        return;
    }

}
