/*
 * Builds two POST routes for the web layer and publishes their parts in the startup context for
 * the initializeRouter task. For each of /api/clear and /api/mission, it creates a handler from a
 * generated class name and stores it under proxykey57 or proxykey60. It then builds a RouteMatcher
 * and turns it, together with the handler under proxykey40, into a route function stored under
 * proxykey59 or proxykey61. Finally it has the recorder clear its cache when the shutdown context
 * runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.web.runtime.VertxWebRecorder;

public class VertxWebProcessor$addAdditionalRoutes_1649780710 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxWebProcessor.addAdditionalRoutes");
      // There are eleven slots: the recorder at 0 and five for each route.
      deploy_0(context, new Object[11]);
   }

   public void deploy_0(final StartupContext context, final Object[] stepResults)
   {
      stepResults[0] = new VertxWebRecorder();
      // Handlers and functions are paired by key. initializeRouter adds proxykey59 with proxykey57
      // and proxykey61 with proxykey60, so the keys here must stay matched to their paths.
      context.putValue("proxykey57",
                       ((VertxWebRecorder) stepResults[0]).createHandler("com.redhat.emergency.response.responder.simulator.RestApi_RouteHandler_clear_428b0997c726b4650d44fd211e175966754dfd0d"));
      // The method array has one element, so the matcher is given POST as its only method.
      stepResults[1] = new io.vertx.core.http.HttpMethod[1];
      ((io.vertx.core.http.HttpMethod[]) stepResults[1])[0] = io.vertx.core.http.HttpMethod.valueOf("POST");
      // Two empty string arrays become the third and fourth RouteMatcher arguments. The second
      // argument is null and the last is 0.
      stepResults[2] = new String[0];
      stepResults[3] = new String[0];
      stepResults[4] = new io.quarkus.vertx.web.runtime.RouteMatcher("/api/clear",
                                                                     null,
                                                                     (String[]) stepResults[2],
                                                                     (String[]) stepResults[3],
                                                                     (io.vertx.core.http.HttpMethod[]) stepResults[1],
                                                                     0);
      stepResults[5] = stepResults[4];
      // The route function combines the matcher with the handler under proxykey40, not with the
      // handler just stored under proxykey57.
      context.putValue("proxykey59",
                       ((VertxWebRecorder) stepResults[0]).createRouteFunction((io.quarkus.vertx.web.runtime.RouteMatcher) stepResults[5],
                                                                               (io.vertx.core.Handler) context.getValue("proxykey40")));
      context.putValue("proxykey60",
                       ((VertxWebRecorder) stepResults[0]).createHandler("com.redhat.emergency.response.responder.simulator.RestApi_RouteHandler_missionStatus_087b17a3ded159cf2cd3b03c3655a97d01dea7a0"));
      // The same steps are repeated for /api/mission, using slots 6 to 10.
      stepResults[6] = new io.vertx.core.http.HttpMethod[1];
      ((io.vertx.core.http.HttpMethod[]) stepResults[6])[0] = io.vertx.core.http.HttpMethod.valueOf("POST");
      stepResults[7] = new String[0];
      stepResults[8] = new String[0];
      stepResults[9] = new io.quarkus.vertx.web.runtime.RouteMatcher("/api/mission",
                                                                     null,
                                                                     (String[]) stepResults[7],
                                                                     (String[]) stepResults[8],
                                                                     (io.vertx.core.http.HttpMethod[]) stepResults[6],
                                                                     0);
      stepResults[10] = stepResults[9];
      // This is the second route function. The call after it registers the cache clearing with the
      // shutdown context, after both handlers are created.
      context.putValue("proxykey61",
                       ((VertxWebRecorder) stepResults[0]).createRouteFunction((io.quarkus.vertx.web.runtime.RouteMatcher) stepResults[10],
                                                                               (io.vertx.core.Handler) context.getValue("proxykey40")));
      ((VertxWebRecorder) stepResults[0]).clearCacheOnShutdown((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
   }
}
