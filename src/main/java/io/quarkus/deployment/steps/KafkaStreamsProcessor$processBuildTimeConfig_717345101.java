/*
 * Builds four Kafka Streams properties, hands them to a new KafkaStreamsRecorder and stores the
 * supplier it returns in the shared startup context under "proxykey22".
 * SyntheticBeansProcessor.initStatic reads that key, so this step must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.kafka.streams.runtime.KafkaStreamsRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class KafkaStreamsProcessor$processBuildTimeConfig_717345101 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("KafkaStreamsProcessor.processBuildTimeConfig");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
        stepResults[1] = new java.util.Properties();
        java.util.Properties properties = (java.util.Properties) stepResults[1];
        // Each value is put as a String, e.g. "500" rather than the number 500.
        properties.put("metadata.max.age.ms",
            "500");
        properties.put("commit.interval.ms",
            "1000");
        properties.put("cache.max.bytes.buffering",
            "10240");
        properties.put("auto.offset.reset",
            "earliest");
        // Slot 2 is the same Properties object as slot 1, not a copy.
        stepResults[2] = properties;
        stepResults[0] = new KafkaStreamsRecorder();
        context.putValue("proxykey22", ((KafkaStreamsRecorder) stepResults[0]).kafkaStreamsSupportSupplier(
        (java.util.Properties) stepResults[2]
        ));
        return;
    }

}
