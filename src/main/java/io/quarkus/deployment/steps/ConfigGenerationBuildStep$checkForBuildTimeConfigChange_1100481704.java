/*
 * Collects fixed values for a long list of quarkus.* configuration properties into one map and
 * hands it to ConfigChangeRecorder.handleConfigChange when the step deploys. deploy names the step
 * on the startup context and calls deploy_0. deploy_0 fills a HashMap, aliases it in the
 * step-result array and invokes the recorder. Unlike the ArC and Infinispan steps, nothing here
 * reads or writes startup context values, so no value from another step is needed. The entries
 * cover native image, packaging, HTTP authentication, health paths, ArC bean handling, platform
 * identifiers, and the application name and version.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ConfigChangeRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own. Each deploy call builds a new map and a new recorder, so deploying
 * twice repeats the whole call with identical input.
 */
public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange_1100481704 implements StartupTask {

    /**
     * Sets the current step name before any entry is built, so the name is already in place while
     * deploy_0 runs, including when it throws.
     */
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");
        // Three slots suffice: index 0 for the recorder, 1 for the map and 2 for its alias.
        deploy_0(startupContext, new Object[3]);
    }

    /**
     * Values are stored only as strings or null. Flags are "true" or "false", and the near-cache
     * entry limit is "0". Durations use ISO-8601 form, so PT1M is one minute and PT30M thirty
     * minutes. Texts such as ${user.language:en}-${user.country:} and ${GRAALVM_HOME:} are stored
     * literally, since nothing in this method expands them. The health root /health and its /live,
     * /ready, /well and /group entries are separate values, and no joining of paths happens here.
     */
    public void deploy_0(StartupContext startupContext, Object[] stepResults) {

        // setup step results
        stepResults[1] = new HashMap();
        ((Map) stepResults[1]).put("quarkus.native.full-stack-traces", "true");
        ((Map) stepResults[1]).put("quarkus.package.manifest.add-implementation-entries", "true");
        ((Map) stepResults[1]).put("quarkus.platform.version", "1.10.3.Final");
        ((Map) stepResults[1]).put("quarkus.live-reload.password", null);
        ((Map) stepResults[1]).put("quarkus.http.auth.basic", "false");
        ((Map) stepResults[1]).put("quarkus.platform.artifact-id", "quarkus-bom");
        ((Map) stepResults[1]).put("quarkus.package.output-directory", null);
        ((Map) stepResults[1]).put("quarkus.native.debug-build-process", "false");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.readiness-path", "/ready");
        ((Map) stepResults[1]).put("quarkus.native.dump-proxies", "false");
        ((Map) stepResults[1]).put("quarkus.package.main-class", null);
        ((Map) stepResults[1]).put("quarkus.kafka.health.enabled", "false");
        ((Map) stepResults[1]).put("quarkus.http.virtual", "false");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.liveness-path", "/live");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.wellness-path", "/well");
        ((Map) stepResults[1]).put("quarkus.native.container-runtime-options", null);
        ((Map) stepResults[1]).put("quarkus.health.openapi.included", "false");
        ((Map) stepResults[1]).put("quarkus.http.ssl.client-auth", "NONE");
        ((Map) stepResults[1]).put("quarkus.native.enable-server", "false");
        ((Map) stepResults[1]).put("quarkus.log.metrics.enabled", "false");
        ((Map) stepResults[1]).put("quarkus.http.auth.form.redirect-after-login", "true");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.ui.root-path", "/health-ui");
        ((Map) stepResults[1]).put("quarkus.native.auto-service-loader-registration", "false");
        ((Map) stepResults[1]).put("quarkus.native.enable-vm-inspection", "false");
        ((Map) stepResults[1]).put("quarkus.live-reload.watched-resources", null);
        ((Map) stepResults[1]).put("quarkus.arc.remove-unused-beans", "all");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.ui.always-include", "false");
        ((Map) stepResults[1]).put("quarkus.health.extensions.enabled", "true");
        ((Map) stepResults[1]).put("quarkus.arc.auto-inject-fields", "true");
        ((Map) stepResults[1]).put("quarkus.debug.reflection", "false");
        ((Map) stepResults[1]).put("quarkus.arc.auto-producer-methods", "true");
        ((Map) stepResults[1]).put("quarkus.native.enable-https-url-handler", "false");
        ((Map) stepResults[1]).put("quarkus.package.type", "uber-jar");
        ((Map) stepResults[1]).put("quarkus.arc.detect-unused-false-positives", "true");
        ((Map) stepResults[1]).put("quarkus.http.auth.realm", "Quarkus");
        ((Map) stepResults[1]).put("quarkus.arc.unremovable-types", null);
        ((Map) stepResults[1]).put("quarkus.banner.path", "default_banner.txt");
        ((Map) stepResults[1]).put("quarkus.native.enable-all-security-services", "false");
        ((Map) stepResults[1]).put("quarkus.http.auth.form.enabled", "false");
        ((Map) stepResults[1]).put("quarkus.native.report-errors-at-runtime", "false");
        ((Map) stepResults[1]).put("quarkus.package.create-appcds", "false");
        ((Map) stepResults[1]).put("quarkus.http.auth.form.landing-page", "/index.html");
        ((Map) stepResults[1]).put("quarkus.http.auth.proactive", "true");
        ((Map) stepResults[1]).put("quarkus.package.runner-suffix", "-runner");
        ((Map) stepResults[1]).put("quarkus.test.native-image-profile", "prod");
        ((Map) stepResults[1]).put("quarkus.native.report-exception-stack-traces", "true");
        ((Map) stepResults[1]).put("quarkus.test.profile", "test");
        ((Map) stepResults[1]).put("quarkus.ssl.native", null);
        ((Map) stepResults[1]).put("quarkus.package.uber-jar", "false");
        ((Map) stepResults[1]).put("quarkus.native.enable-reports", "false");
        ((Map) stepResults[1]).put("quarkus.package.user-configured-ignored-entries", null);
        ((Map) stepResults[1]).put("quarkus.kafka-streams.health.enabled", "true");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.group-path", "/group");
        ((Map) stepResults[1]).put("quarkus.native.resources.includes", null);
        ((Map) stepResults[1]).put("quarkus.native.add-all-charsets", "false");
        ((Map) stepResults[1]).put("quarkus.live-reload.url", null);
        ((Map) stepResults[1]).put("quarkus.native.enable-isolates", "true");
        ((Map) stepResults[1]).put("quarkus.native.container-build", "false");
        ((Map) stepResults[1]).put("quarkus.application.name", "responder-simulator-quarkus");
        ((Map) stepResults[1]).put("quarkus.native.cleanup-server", "false");
        ((Map) stepResults[1]).put("quarkus.native.enable-http-url-handler", "true");
        ((Map) stepResults[1]).put("quarkus..default-locale", "${user.language:en}-${user.country:}");
        ((Map) stepResults[1]).put("quarkus.smallrye-health.root-path", "/health");
        ((Map) stepResults[1]).put("quarkus.jni.library-paths", null);
        ((Map) stepResults[1]).put("quarkus.jni.enable", "true");
        ((Map) stepResults[1]).put("quarkus.package.user-providers-directory", null);
        ((Map) stepResults[1]).put("quarkus.reactive-messaging.health.enabled", "true");
        ((Map) stepResults[1]).put("quarkus.package.output-name", null);
        ((Map) stepResults[1]).put("quarkus.http.auth.form.cookie-name", "quarkus-credential");
        ((Map) stepResults[1]).put("quarkus.reactive-messaging.metrics.enabled", "false");
        ((Map) stepResults[1]).put("quarkus.http.root-path", "/");
        ((Map) stepResults[1]).put("quarkus.native.graalvm-home", "${GRAALVM_HOME:}");
        ((Map) stepResults[1]).put("quarkus.native.enable-fallback-images", "false");
        ((Map) stepResults[1]).put("quarkus.http.auth.form.error-page", "/error.html");
        ((Map) stepResults[1]).put("quarkus.native.java-home", "/Library/Java/JavaVirtualMachines/adoptopenjdk-11.jdk/Contents/Home");
        ((Map) stepResults[1]).put("quarkus.infinispan-client.near-cache-max-entries", "0");
        ((Map) stepResults[1]).put("quarkus.native.debug.enabled", "false");
        ((Map) stepResults[1]).put("quarkus.native.additional-build-args", null);
        ((Map) stepResults[1]).put("quarkus.http.auth.form.new-cookie-interval", "PT1M");
        ((Map) stepResults[1]).put("quarkus.http.console-path", "/quarkus");
        ((Map) stepResults[1]).put("quarkus.native.publish-debug-build-process-port", "true");
        ((Map) stepResults[1]).put("quarkus.http.auth.form.login-page", "/login.html");
        ((Map) stepResults[1]).put("quarkus.debug.generated-classes-dir", null);
        ((Map) stepResults[1]).put("quarkus.test.native-image-wait-time", "PT5M");
        ((Map) stepResults[1]).put("quarkus.arc.exclude-types", null);
        ((Map) stepResults[1]).put("quarkus.native.container-runtime", null);
        ((Map) stepResults[1]).put("quarkus.application.version", "1.0.0-SNAPSHOT");
        ((Map) stepResults[1]).put("quarkus..locales", "${user.language:en}-${user.country:}");
        ((Map) stepResults[1]).put("quarkus.arc.transform-unproxyable-classes", "true");
        ((Map) stepResults[1]).put("quarkus.arc.config-properties-default-naming-strategy", "kebab-case");
        ((Map) stepResults[1]).put("quarkus.native.enable-jni", "true");
        ((Map) stepResults[1]).put("quarkus.native.builder-image", "quay.io/quarkus/ubi-quarkus-native-image:20.2.0-java11");
        ((Map) stepResults[1]).put("quarkus.arc.selected-alternatives", null);
        ((Map) stepResults[1]).put("quarkus.platform.group-id", "io.quarkus");
        ((Map) stepResults[1]).put("quarkus.native.native-image-xmx", null);
        ((Map) stepResults[1]).put("quarkus.http.auth.form.timeout", "PT30M");
        // Slot 2 holds the same map, not a copy, so it carries every entry put above. HashMap
        // accepts null values, so unset properties such as the package output directory remain as
        // keys mapped to null. containsKey is true for them while get returns null, and only
        // containsKey tells them apart from names never put. HashMap keeps no insertion order, so
        // reordering the puts changes nothing a reader can rely on. No try block wraps the
        // recorder call, so any exception from it leaves deploy as thrown.
        stepResults[2] = stepResults[1];

        // execute recorded non deferred steps
        stepResults[0] = new ConfigChangeRecorder();
        ((ConfigChangeRecorder) stepResults[0]).handleConfigChange((Map) stepResults[2]);
    }

}
