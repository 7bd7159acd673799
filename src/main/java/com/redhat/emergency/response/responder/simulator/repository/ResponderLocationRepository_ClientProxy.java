/*
 * Stands in for the application-scoped repository: each call looks up the current instance through
 * the container and forwards to it. The context is fetched once, when the proxy is built. Every
 * forwarded method follows the same rule and falls back to the inherited implementation when no
 * bean is set.
 */
package com.redhat.emergency.response.responder.simulator.repository;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ResponderLocationRepository_ClientProxy extends com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository implements ClientProxy {

   private final com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository_Bean bean;
   private final InjectableContext context;

   public ResponderLocationRepository_ClientProxy(com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository_Bean bean) {
      this.bean = bean;
      // Captures the active context for the bean's scope at construction; later calls reuse it
      // instead of asking the container again.
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   /**
    * Resolves the real instance on every call, so the proxy never holds the repository itself.
    */
   private com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository delegate() {
      com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository_Bean bean = this.bean;
      return (com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository)ClientProxies.getApplicationScopedDelegate(context, bean);
   }

   public Object arc_contextualInstance() {
      return delegate();
   }

   public InjectableBean arc_bean() {
      return bean;
   }

   public com.redhat.emergency.response.responder.simulator.model.ResponderLocation get(java.lang.String responderId) {
      // bean is null when the proxy was built with no bean, or while the superclass constructor is
      // still running; the call then runs on the proxy object itself.
      if (bean != null) {
         return delegate().get(responderId);
      } else {
         return super.get(responderId);
      }
   }

   public void remove(java.lang.String responderId) {
      if (bean != null) {
         delegate().remove(responderId);
      } else {
         super.remove(responderId);
      }
   }

   public void onStart(io.quarkus.runtime.StartupEvent event) {
      if (bean != null) {
         delegate().onStart(event);
      } else {
         super.onStart(event);
      }
   }

   public io.smallrye.mutiny.Uni<java.lang.Void> clear() {
      if (bean != null) {
         return delegate().clear();
      } else {
         return super.clear();
      }
   }

   /**
    * toString is forwarded too, so printing the proxy shows the real instance.
    */
   public java.lang.String toString() {
      if (bean != null) {
         return delegate().toString();
      } else {
         return super.toString();
      }
   }

   public java.lang.String put(com.redhat.emergency.response.responder.simulator.model.ResponderLocation location) {
      if (bean != null) {
         return delegate().put(location);
      } else {
         return super.put(location);
      }
   }

}
