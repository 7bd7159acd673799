package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Starts the HTTP server in NORMAL launch mode, with the two configuration objects read from
 * Config.
 */
public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask
{

   @Override
   public void deploy(final StartupContext context)
   {
      context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
      deploy_0(context, new Object[3]);
   }

   public void deploy_0(final StartupContext context, final Object[] stepResults)
   {
      // Any Throwable from startServer, checked or not, leaves deploy unchanged through rethrow,
      // even though deploy declares no exceptions.
      try
      {
         stepResults[1] = Config.HttpBuildTimeConfig;
         stepResults[2] = Config.HttpConfiguration;
         stepResults[0] = new VertxHttpRecorder();
         ((VertxHttpRecorder) stepResults[0]).startServer((java.util.function.Supplier) context.getValue("proxykey30"),
                                                          (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                                                          (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) stepResults[1],
                                                          (io.quarkus.vertx.http.runtime.HttpConfiguration) stepResults[2],
                                                          io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                                                          false,
                                                          true,
                                                          (java.util.function.Supplier) context.getValue("proxykey38"),
                                                          "");
      }
      catch (final java.lang.Throwable e)
      {
         // rethrow always throws, so its return value is never used. The throw keyword only marks
         // this path as ending for Java.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(final java.lang.Throwable throwable) throws T
   {
      // Generics erase T, so this cast does no check at run time, and the original throwable
      // propagates as it is.
      throw (T) throwable;
   }
}
