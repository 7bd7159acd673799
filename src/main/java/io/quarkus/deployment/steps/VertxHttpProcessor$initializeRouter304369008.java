package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Creates the router, then adds five health routes with BLOCKING handlers and two application
 * routes with NORMAL handlers.
 */
public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
      // There are 21 slots: the recorder, plus four per health route (route, alias, handler,
      // alias).
      deploy_0(context, new Object[21]);
   }

   public void deploy_0(final StartupContext context, final Object[] PARAMETERS)
   {
      PARAMETERS[0] = new VertxHttpRecorder();
      // The router is stored as "proxykey63". Every addRoute below reads it back, and
      // finalizeRouter reads it too, so this task must run before finalizeRouter.
      context.putValue("proxykey63",
                       ((VertxHttpRecorder) PARAMETERS[0]).initializeRouter((java.util.function.Supplier) context.getValue("proxykey30")));
      // Each BasicRoute is passed to addRoute as the route Function, with its path set beforehand.
      PARAMETERS[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) PARAMETERS[1]).setPath("/health");
      PARAMETERS[2] = PARAMETERS[1];
      PARAMETERS[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
      PARAMETERS[4] = PARAMETERS[3];
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) PARAMETERS[2],
                                                   (io.vertx.core.Handler) PARAMETERS[4],
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      // Each remaining health path repeats the same pattern: a new route, an alias, a new handler,
      // an alias, then addRoute as BLOCKING.
      PARAMETERS[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) PARAMETERS[5]).setPath("/health/live");
      PARAMETERS[6] = PARAMETERS[5];
      PARAMETERS[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
      PARAMETERS[8] = PARAMETERS[7];
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) PARAMETERS[6],
                                                   (io.vertx.core.Handler) PARAMETERS[8],
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      PARAMETERS[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) PARAMETERS[9]).setPath("/health/ready");
      PARAMETERS[10] = PARAMETERS[9];
      PARAMETERS[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
      PARAMETERS[12] = PARAMETERS[11];
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) PARAMETERS[10],
                                                   (io.vertx.core.Handler) PARAMETERS[12],
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      PARAMETERS[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) PARAMETERS[13]).setPath("/health/group");
      PARAMETERS[14] = PARAMETERS[13];
      PARAMETERS[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
      PARAMETERS[16] = PARAMETERS[15];
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) PARAMETERS[14],
                                                   (io.vertx.core.Handler) PARAMETERS[16],
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      // This is the last health route. The two NORMAL routes after it use route functions and
      // handlers that addAdditionalRoutes stored ("proxykey59" with "proxykey57", and "proxykey61"
      // with "proxykey60"), so that task must run first.
      PARAMETERS[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
      ((io.quarkus.vertx.http.runtime.BasicRoute) PARAMETERS[17]).setPath("/health/well");
      PARAMETERS[18] = PARAMETERS[17];
      PARAMETERS[19] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
      PARAMETERS[20] = PARAMETERS[19];
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) PARAMETERS[18],
                                                   (io.vertx.core.Handler) PARAMETERS[20],
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) context.getValue("proxykey59"),
                                                   (io.vertx.core.Handler) context.getValue("proxykey57"),
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
      ((VertxHttpRecorder) PARAMETERS[0]).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63"),
                                                   (java.util.function.Function) context.getValue("proxykey61"),
                                                   (io.vertx.core.Handler) context.getValue("proxykey60"),
                                                   io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
   }
}
