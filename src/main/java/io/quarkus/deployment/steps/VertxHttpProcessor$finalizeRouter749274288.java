/*
 * Sets up the final stage of the HTTP router. One recorder creates a graceful-shutdown handler and
 * stores it in the startup context under proxykey73. It then reads that handler back and passes it
 * to finalizeRouter, along with a one-filter list, three config objects and several values taken
 * from the context. The router value read under proxykey63 is the one the initializeRouter task
 * stores, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
      // The array has eight slots, indexes 0 to 7, which are exactly the indexes deploy_0 writes.
      deploy_0(context, new Object[8]);
   }

   public void deploy_0(final StartupContext context, final Object[] stepResults)
   {
      stepResults[0] = new VertxHttpRecorder();
      // The handler is stored here and read back under the same key as an argument to
      // finalizeRouter, so finalizeRouter receives this very handler.
      context.putValue("proxykey73",
                       ((VertxHttpRecorder) stepResults[0]).createGracefulShutdownHandler());
      stepResults[3] = new java.util.ArrayList();
      // The filter wraps the handler found under proxykey36 at priority 300. It is the only
      // element of the list built in slot 3.
      stepResults[1] = new Filters.SimpleFilter();
      ((Filters.SimpleFilter) stepResults[1]).setHandler((io.vertx.core.Handler) context.getValue("proxykey36"));
      ((Filters.SimpleFilter) stepResults[1]).setPriority(300);
      // Slots 2 and 4 only copy references. The list passed to finalizeRouter is therefore the
      // same object the filter was added to.
      stepResults[2] = stepResults[1];
      ((java.util.Collection) stepResults[3]).add(stepResults[2]);
      stepResults[4] = stepResults[3];
      // Slots 5 to 7 hold the config objects that finalizeRouter takes as its fifth, eleventh and
      // thirteenth arguments.
      stepResults[5] = Config.LiveReloadConfig;
      stepResults[6] = Config.HttpConfiguration;
      stepResults[7] = Config.ShutdownConfig;
      ((VertxHttpRecorder) stepResults[0]).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey67"),
                                                          (java.util.function.Consumer) context.getValue("proxykey71"),
                                                          (java.util.List) stepResults[4],
                                                          (java.util.function.Supplier) context.getValue("proxykey30"),
                                                          (io.quarkus.runtime.LiveReloadConfig) stepResults[5],
                                                          (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                          "/",
                                                          io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                                                          false,
                                                          null,
                                                          (io.quarkus.vertx.http.runtime.HttpConfiguration) stepResults[6],
                                                          (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey73"),
                                                          (io.quarkus.runtime.shutdown.ShutdownConfig) stepResults[7],
                                                          (java.util.concurrent.Executor) context.getValue("proxykey26"));
   }
}
