/*
 * Configures and starts Vert.x. Three invoker class names are mapped to annotation literals, each
 * carrying its own event address. That map and a second, empty map go to configureVertx, and
 * whatever forceStart returns is stored in the context under proxykey54. configureVertx is called
 * before forceStart, and both read the same supplier under proxykey30.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$build609260703 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxProcessor.build");
      // There are eight slots, indexes 0 to 7, and every one is written below.
      deploy_0(context, new Object[8]);
   }

   public void deploy_0(final StartupContext context, final Object[] stepResults)
   {
      stepResults[4] = new java.util.HashMap();
      // Each literal takes false, the LocalEventBusCodec class, true and an address string. The
      // three literals differ only in that address: simulator-mission-created, simulator-clear and
      // simulator-responderlocation-status.
      stepResults[1] = new io.quarkus.vertx.ConsumeEvent_Proxy_AnnotationLiteral(false,
                                                                                 io.quarkus.vertx.LocalEventBusCodec.class,
                                                                                 true,
                                                                                 "simulator-mission-created");
      stepResults[2] = new io.quarkus.vertx.ConsumeEvent_Proxy_AnnotationLiteral(false,
                                                                                 io.quarkus.vertx.LocalEventBusCodec.class,
                                                                                 true,
                                                                                 "simulator-clear");
      stepResults[3] = new io.quarkus.vertx.ConsumeEvent_Proxy_AnnotationLiteral(false,
                                                                                 io.quarkus.vertx.LocalEventBusCodec.class,
                                                                                 true,
                                                                                 "simulator-responderlocation-status");
      ((java.util.Map) stepResults[4]).put("com.redhat.emergency.response.responder.simulator.Simulator_VertxInvoker_processMissionCreated_47d4f521f1065c9f9f7799804470554642171de6",
                        stepResults[1]);
      ((java.util.Map) stepResults[4]).put("com.redhat.emergency.response.responder.simulator.Simulator_VertxInvoker_processClear_6a8cf214fe144ceb728494dd974beca8be06684a",
                        stepResults[2]);
      ((java.util.Map) stepResults[4]).put("com.redhat.emergency.response.responder.simulator.Simulator_VertxInvoker_processResponderLocationStatus_14166820bf6f38846166b12d8abe64bcdc16ae96",
                        stepResults[3]);
      // Slot 5 is an alias of the map filled above, so configureVertx receives all three entries.
      stepResults[5] = stepResults[4];
      // This second map is never filled. Slot 7 is its alias and is passed as the last argument to
      // configureVertx.
      stepResults[6] = new java.util.HashMap();
      stepResults[7] = stepResults[6];
      // The recorder is created only after both maps are ready, and the same instance makes both
      // calls below.
      stepResults[0] = new VertxRecorder();
      ((VertxRecorder) stepResults[0]).configureVertx((java.util.function.Supplier) context.getValue("proxykey30"),
                                                      (java.util.Map) stepResults[5],
                                                      io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                                                      (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                                                      (java.util.Map) stepResults[7]);
      // Storing the result under proxykey54 makes it available to later startup tasks.
      context.putValue("proxykey54",
                       ((VertxRecorder) stepResults[0]).forceStart((java.util.function.Supplier) context.getValue("proxykey30")));
   }
}
