/*
 * Builds a map from five configuration property names to the set of type names each is expected to
 * have, then passes it to ConfigRecorder.validateConfigProperties. For example, simulator.delay
 * maps to a set holding only long.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
        // Thirteen slots: index 0 holds the recorder, 1 to 10 hold five sets each followed by an
        // alias to it, 11 holds the map and 12 its alias.
        deploy_0(startupContext, new Object[13]);
    }

    public void deploy_0(StartupContext startupContext, Object[] stepResults) {

        // setup step results
        stepResults[11] = new HashMap();
        stepResults[1] = new HashSet();
        ((Collection) stepResults[1]).add("long");
        stepResults[2] = stepResults[1];
        stepResults[3] = new HashSet();
        ((Collection) stepResults[3]).add("java.lang.String");
        stepResults[4] = stepResults[3];
        stepResults[5] = new HashSet();
        ((Collection) stepResults[5]).add("double");
        stepResults[6] = stepResults[5];
        stepResults[7] = new HashSet();
        ((Collection) stepResults[7]).add("java.util.List");
        stepResults[8] = stepResults[7];
        // A fresh set, not the one from slot 5, even though both contain only double, so the two
        // distance properties never share a set object.
        stepResults[9] = new HashSet();
        ((Collection) stepResults[9]).add("double");
        stepResults[10] = stepResults[9];
        ((Map) stepResults[11]).put("simulator.delay", stepResults[2]);
        ((Map) stepResults[11]).put("kafka.topic.responder-event", stepResults[4]);
        ((Map) stepResults[11]).put("simulator.distance.variation", stepResults[6]);
        ((Map) stepResults[11]).put("quarkus.kafka-streams.topics", stepResults[8]);
        ((Map) stepResults[11]).put("simulator.distance.base", stepResults[10]);
        // Slot 12 refers to the same map object, not a copy, and the recorder reads it only after
        // all five puts are done.
        stepResults[12] = stepResults[11];

        // execute recorded non deferred steps
        stepResults[0] = new ConfigRecorder();
        ((ConfigRecorder) stepResults[0]).validateConfigProperties((Map) stepResults[12]);
    }

}
