/*
 * Wraps the Kafka Streams supplier that the build-time config step stored under "proxykey22" in a
 * one-entry map and hands it to ArcRecorder.initStaticSupplierBeans. That step must therefore run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
        stepResults[1] = new java.util.HashMap();
        ((java.util.Map) stepResults[1]).put("io_quarkus_kafka_streams_runtime_KafkaStreamsSupport_97d170e1550eee4afc0af065b78cda302a97674c", 
        context.getValue("proxykey22")
        );
        // Slot 2 points at the same map as slot 1; no copy is made.
        stepResults[2] = stepResults[1];
        stepResults[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) stepResults[0]).initStaticSupplierBeans(
        (java.util.Map) stepResults[2]
        );
        return;
    }

}
