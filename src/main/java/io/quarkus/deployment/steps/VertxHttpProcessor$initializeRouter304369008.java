/*
 * Registers HTTP routes on a router. The recorder creates the router from the supplier under
 * proxykey30 and stores it under proxykey63, and every addRoute call reads it back from that key.
 * Five health paths each get a fresh BasicRoute with its path set and a fresh handler, and are
 * added as BLOCKING. Two more routes take both their function and their handler from the context,
 * under proxykey59 with proxykey57 and under proxykey61 with proxykey60, and are added as NORMAL.
 * The addAdditionalRoutes task writes those four keys, so it must run first, and finalizeRouter
 * later reads the router key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
      // There are 21 slots: the recorder at 0, plus four slots for each of the five health routes
      // (route, its alias, handler, its alias).
      deploy_0(context, new Object[21]);
   }

   public void deploy_0(final StartupContext context, final Object[] stepResults)
   {
      stepResults[0] = new VertxHttpRecorder();
      // This must come before any addRoute call, since each of them reads the router back from
      // proxykey63.
      context.putValue("proxykey63",
                       ((VertxHttpRecorder) stepResults[0]).initializeRouter((java.util.function.Supplier) context.getValue("proxykey30")));
      // Each health route follows the same pattern: a new BasicRoute with a path, an alias slot, a
      // new handler and its alias. The BasicRoute itself is passed to addRoute as the route
      // Function.
      stepResults[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) stepResults[1]).setPath("/health");
      // The alias holds the same reference, so the path set on slot 1 is the one addRoute sees
      // through slot 2.
      stepResults[2] = stepResults[1];
      stepResults[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
      stepResults[4] = stepResults[3];
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) stepResults[2],
                                                    (io.vertx.core.Handler) stepResults[4],
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      stepResults[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) stepResults[5]).setPath("/health/live");
      stepResults[6] = stepResults[5];
      // This is the same pattern as /health, using slots 5 to 8.
      stepResults[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
      stepResults[8] = stepResults[7];
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) stepResults[6],
                                                    (io.vertx.core.Handler) stepResults[8],
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      stepResults[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) stepResults[9]).setPath("/health/ready");
      stepResults[10] = stepResults[9];
      // This is the same pattern again, using slots 9 to 12.
      stepResults[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
      stepResults[12] = stepResults[11];
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) stepResults[10],
                                                    (io.vertx.core.Handler) stepResults[12],
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      stepResults[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) stepResults[13]).setPath("/health/group");
      stepResults[14] = stepResults[13];
      // This is the same pattern again, using slots 13 to 16.
      stepResults[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
      stepResults[16] = stepResults[15];
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) stepResults[14],
                                                    (io.vertx.core.Handler) stepResults[16],
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      stepResults[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) stepResults[17]).setPath("/health/well");
      stepResults[18] = stepResults[17];
      // This is the last health route, in slots 17 to 20. The two routes after it are registered
      // as NORMAL rather than BLOCKING, and no array slot is used for them.
      stepResults[19] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
      stepResults[20] = stepResults[19];
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) stepResults[18],
                                                    (io.vertx.core.Handler) stepResults[20],
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) context.getValue("proxykey59"),
                                                    (io.vertx.core.Handler) context.getValue("proxykey57"),
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
      ((VertxHttpRecorder) stepResults[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                    (java.util.function.Function) context.getValue("proxykey61"),
                                                    (io.vertx.core.Handler) context.getValue("proxykey60"),
                                                    io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
   }
}
