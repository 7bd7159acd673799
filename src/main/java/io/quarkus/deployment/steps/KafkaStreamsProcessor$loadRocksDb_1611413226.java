/*
 * Names the current step on the startup context, then creates a KafkaStreamsRecorder and calls
 * loadRocksDb on it; nothing is put back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.kafka.streams.runtime.KafkaStreamsRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class KafkaStreamsProcessor$loadRocksDb_1611413226 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("KafkaStreamsProcessor.loadRocksDb");
        // One result slot is enough because the recorder is the only value this step keeps.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] stepResults) {
        stepResults[0] = new KafkaStreamsRecorder();
        ((KafkaStreamsRecorder) stepResults[0]).loadRocksDb();
        return;
    }

}
