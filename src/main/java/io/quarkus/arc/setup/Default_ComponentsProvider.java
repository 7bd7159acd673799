/*
 * Assembles the set of injection components the container starts with: bean instances, observer
 * methods, and descriptions of beans that are not available at runtime. getComponents calls three
 * bean-registration methods in a fixed order, then the observer method, then two removed-bean
 * methods, and packs their results into one Components object. Beans and observers share one map
 * from string key to bean. Each constructor that needs another bean fetches it from that map, so a
 * bean must be put before any entry that looks it up. Removed-bean entries load their types by
 * name, and any loading failure is rethrown unchecked out of getComponents.
 */
package io.quarkus.arc.setup;

import com.redhat.emergency.response.responder.simulator.MissionEventSource_Bean;
import com.redhat.emergency.response.responder.simulator.RestApi_Bean;
import com.redhat.emergency.response.responder.simulator.Simulator_Bean;
import com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository_Bean;
import com.redhat.emergency.response.responder.simulator.repository.ResponderLocationRepository_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463;
import com.redhat.emergency.response.responder.simulator.streams.ResponderService_Bean;
import com.redhat.emergency.response.responder.simulator.streams.TopologyProducer_Bean;
import com.redhat.emergency.response.responder.simulator.streams.TopologyProducer_ProducerMethod_buildTopology_4f58f1097d120f9f4d1cca8a044213dc85ad958d_Bean;
import com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStoreSupplier_Bean;
import com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore_Bean;
import com.redhat.emergency.response.responder.simulator.streams.infinispan.InfinispanKeyValueStore_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463;

import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.RemovedBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean;
import io.quarkus.jackson.ObjectMapperProducer_Bean;
import io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_a41e84eb561a7ef6e6a9dc4dd24b6a5910ca2e7f_Bean;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_Bean;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_Observer_Synthetic_3ef89baef91e3107454331987cd620d7c44599a4;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_Observer_Synthetic_8f5c4c7c00e9b04afc07830c976ad3ccb49f7466;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_ProducerMethod_getKafkaStreams_7790cbc0b67cec783271544399d0fa71077d93dc_Bean;
import io.quarkus.kafka.streams.runtime.KafkaStreamsProducer_ProducerMethod_kafkaStreamsTopologyManager_2580d1bd45daf947b46cc49656a85e674171220c_Bean;
import io.quarkus.kafka.streams.runtime.KafkaStreamsRuntimeConfig_a3936af00e5439d3b54f426987eb6c9831213125_Synthetic_Bean;
import io.quarkus.kafka.streams.runtime.KafkaStreamsSupport_e7039631ee1c44b297202dd28a14d9951bbb6c19_Synthetic_Bean;
import io.quarkus.kafka.streams.runtime.health.KafkaStreamsStateHealthCheck_Bean;
import io.quarkus.kafka.streams.runtime.health.KafkaStreamsTopicsHealthCheck_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axleEventBus_22e5199cb197241a6ed9918c5c1fb778c137058b_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axle_0e5be0f8623c114994e268d0facabac8dc8a9d04_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rxEventBus_382d702496a3adb93b5abb1e6d09df7ee08115ba_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rx_02c8a87d98eebd4229185a5c68ec92a71d190811_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.health.AsyncHealthCheckFactory_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.LivenessHealthRegistry_Bean;
import io.smallrye.health.registry.ReadinessHealthRegistry_Bean;
import io.smallrye.reactive.messaging.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Bean;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Bean;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.extension.HealthCenter_Bean;
import io.smallrye.reactive.messaging.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck_Bean;
import io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter_Bean;
import io.smallrye.reactive.messaging.kafka.converters.RecordConverter_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral;

/**
 * Implements ComponentsProvider by holding no state of its own: every call to getComponents builds
 * fresh maps and lists and fresh bean and observer objects, so two calls never share instances.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Builds the result in a fixed sequence: the three addBeans methods fill one map,
     * addObservers1 reads from that finished map, and the two addRemovedBeans methods fill a
     * separate list. Reordering the bean methods, or calling addObservers1 first, would make later
     * lookups return null instead of a bean. A failure to load any removed-bean type propagates
     * out of this method, and no Components object is returned.
     */
    @Override
    public Components getComponents() {
        // Keyed by an opaque string per bean; the same literal string is used both to store a bean
        // and, in later entries, to look it up as a dependency. Putting a second bean under an
        // existing key would silently replace the first, and earlier constructors would keep the
        // replaced one.
        Map<String, InjectableBean<?>> injectableBeans = new HashMap<>();
        // The three methods only split the registrations into smaller bodies; together they act as
        // one ordered list. addBeans2 and addBeans3 look up keys stored by earlier methods, so
        // addBeans1 must run first, then addBeans2, then addBeans3.
        addBeans1(injectableBeans);
        addBeans2(injectableBeans);
        addBeans3(injectableBeans);
        // Filled only after all three bean methods have run, because every observer that needs its
        // declaring bean reads it from injectableBeans by key.
        List<InjectableObserverMethod<?>> injectableObservers = new ArrayList<>();
        addObservers1(injectableBeans, injectableObservers);
        // No custom contexts are supplied here; the list stays empty and is passed as is.
        List<InjectableContext> contexts = new ArrayList<>();
        // Likewise left empty: no interceptor binding is mapped to further bindings, so Components
        // receives an empty map.
        Map<Class<? extends Annotation>, Set<Annotation>> transitiveInterceptorBindings = new HashMap<>();
        // Collects descriptions of beans that exist in the model but are not instantiated; unlike
        // injectableBeans it holds no live objects, only types, qualifiers, kinds and
        // descriptions.
        List<RemovedBean> removedBeans = new ArrayList<>();
        // These two calls do not touch injectableBeans, so their order relative to the bean
        // methods does not affect dependency lookups; each one adds to the shared list in
        // sequence.
        addRemovedBeans1(removedBeans);
        addRemovedBeans2(removedBeans);
        // Passes the map's values() view, so the beans reach Components in HashMap iteration
        // order, not in the order they were put; nothing downstream should rely on registration
        // order. The keys themselves are not passed on.
        return new Components(injectableBeans.values(), injectableObservers, contexts, transitiveInterceptorBindings,
                removedBeans);
    }

    /**
     * Registers the first batch of beans. Each dependency is fetched with injectableBeans.get and
     * cast to a raw Supplier, which is why unchecked and rawtypes warnings are suppressed. A get
     * for a key not yet put returns null, and the cast passes that null into the constructor
     * without any error at this point, so each looked-up key must appear on an earlier line.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addBeans1(Map<String, InjectableBean<?>> injectableBeans) {
        // Has no constructor arguments, so it can sit anywhere; its key is later read by the
        // objectMapper producer-method bean in addBeans3.
        injectableBeans.put("7f01717766ad602cbb8025e03fed6aba9823b38b", new ObjectMapperProducer_Bean());
        // The most widely shared entry: the string, double, long, list, boolean, integer and
        // getConfig producer-method beans all receive this same bean as their first supplier, so
        // it has to be put before every one of them.
        injectableBeans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new ConfigProducer_Bean());
        // Takes no suppliers; KafkaStreamsProducer_Bean in addBeans2 reads it by this key as its
        // second dependency.
        injectableBeans.put("a3936af00e5439d3b54f426987eb6c9831213125",
                new KafkaStreamsRuntimeConfig_a3936af00e5439d3b54f426987eb6c9831213125_Synthetic_Bean());
        // Needs no dependencies; KafkaConnector_Bean in addBeans2 receives it as its second
        // supplier.
        injectableBeans.put("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c",
                new KafkaCDIEvents_Bean());
        // The producer-method bean is handed the declaring bean stored under the ConfigProducer
        // key two lines up. The string value it yields is then used by
        // AsyncHealthCheckFactory_Bean, ResponderLocationRepository_Bean,
        // InfinispanKeyValueStore_Bean, ResponderService_Bean, TopologyProducer_Bean and
        // SmallRyeHealthReporter_Bean.
        injectableBeans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(
                (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // Declaring bean for the getAllThreadContext producer method registered in addBeans3; it
        // has no dependencies of its own.
        injectableBeans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71",
                new SmallRyeContextPropagationProvider_Bean());
        // Another ConfigProducer producer method; its key is read twice by TopologyProducer_Bean
        // and once by Simulator_Bean in addBeans2.
        injectableBeans.put("2be87a0ce85de0e87cae09d34c52c7f34ec452c6",
                new ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean(
                        (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // Shares the ConfigProducer declaring bean; Simulator_Bean takes this bean as its second
        // supplier.
        injectableBeans.put("004b18818ed475f7f02634ca034843f72a0f4354", new ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean(
                (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // Declaring bean for three producer methods: remoteCacheManager, put a few lines below,
        // plus getRemoteCache and counterManager, put in later methods.
        injectableBeans.put("a5ec63b43a056cc5264e57cf162bcec6e637ca31",
                new InfinispanClientProducer_Bean());
        // Has no dependencies; its produceRouter producer method is registered in addBeans3
        // against this key.
        injectableBeans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());
        // Depends on the string config-property bean, so it can only follow that put. Its own key
        // is then shared by both health registries and SmallRyeHealthReporter_Bean.
        injectableBeans.put("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c", new AsyncHealthCheckFactory_Bean(
                (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89")));
        // No dependencies; the liveness and readiness checks and MediatorManager_Bean in addBeans2
        // each read this key.
        injectableBeans.put("bcd8482aff758267c396b260ac0902d8b2f5b81c",
                new HealthCenter_Bean());
        // Shared by three later entries: QuarkusWorkerPoolRegistry_Bean (twice),
        // KafkaConnector_Bean and WorkerPoolRegistry_Bean. Its terminate observer also takes it.
        injectableBeans.put("40d44274565feb5cea0ada14d7f39af6f9b2ce69", new ExecutionHolder_Bean());
        // List-valued config producer backed by the ConfigProducer bean;
        // KafkaStreamsTopicsHealthCheck_Bean reads it in addBeans2.
        injectableBeans.put("df81b1f99d70b2da7612e62d99d8bfd00f124870", new ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean(
                (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // Declaring bean for every Vertx producer method in this class, from mutiny through
        // eventbus. Each of those puts it as the first supplier, so this put must come before all
        // of them. It also backs the undeployVerticles observer.
        injectableBeans.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new VertxProducer_Bean());
        // No dependencies; MediatorManager_Bean reads it as its first supplier.
        injectableBeans.put("080bb5baab42603955814a9135712b6176d3f167",
                new InternalChannelRegistry_Bean());
        // The producer method needs its declaring bean, InfinispanClientProducer_Bean, put at the
        // earlier key. The resulting cache-manager bean is the first dependency of both
        // ResponderLocationRepository_Bean and InfinispanKeyValueStore_Bean and the second of
        // getRemoteCache.
        injectableBeans.put("1950de3d8a205813fd6d90a09c0d6558d2fec062", new InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(
                (Supplier) injectableBeans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31")));
        // Declaring bean for the getCurrent producer method registered in addBeans3.
        injectableBeans.put("9260aa608251c44230eeb9b234f605844a7622bf",
                new CurrentVertxRequest_Bean());
        // No dependencies; consumed only by MediatorManager_Bean.
        injectableBeans.put("771dd850e3b041adfff74dbb60e0493a0cf8ffc1",
                new MediatorFactory_Bean());
        // Declaring bean for the createKafkaRuntimeConfig producer method registered at the end of
        // addBeans3.
        injectableBeans.put("dd788bcb4692a49be2ad46b327666c79b58296cb",
                new KafkaRuntimeConfigProducer_Bean());
        // Boolean config producer backed by the ConfigProducer bean; both Infinispan-backed beans
        // below read it, though at different argument positions.
        injectableBeans.put("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2", new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(
                (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // The liveness and readiness registries are both built over the same
        // AsyncHealthCheckFactory_Bean instance, because each get for that key returns the one
        // object stored there.
        injectableBeans.put("fe001ea39522cf1b4389c03c7793eaddff41b8e3", new LivenessHealthRegistry_Bean(
                (Supplier) injectableBeans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c")));
        // Takes no suppliers; KafkaStreamsProducer_Bean reads it as its first dependency.
        injectableBeans.put("e7039631ee1c44b297202dd28a14d9951bbb6c19",
                new KafkaStreamsSupport_e7039631ee1c44b297202dd28a14d9951bbb6c19_Synthetic_Bean());
        injectableBeans.put("12876ccbd77bc29bbf0f232613c8bb8ed37da02e", new ReadinessHealthRegistry_Bean(
                (Supplier) injectableBeans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c")));
        // Integer config producer backed by the ConfigProducer bean; MediatorManager_Bean reads it
        // twice and SmallRyeHealthReporter_Bean once.
        injectableBeans.put("7614d554465a42123af466f0ff9687b05f2d2ff7", new ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(
                (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        // The Vertx instance itself, with no suppliers. It must precede the mutiny, axle, rx and
        // eventbus producer methods, which take it as their second argument.
        injectableBeans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983",
                new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        // Both keys it reads were put earlier in this method, on the VertxProducer and Vertx
        // lines. The bean built here in turn feeds the mutinyEventBus producer in addBeans2.
        injectableBeans.put("34fb3aad379eaf11b2702022450ef49495a58440",
                new VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983")));
        // Three dependencies in constructor order: the remote cache manager, the string config
        // property and the boolean config property. Because all are raw Suppliers, the compiler
        // cannot catch two arguments being swapped; a swap would surface only when the bean
        // resolves them.
        injectableBeans.put("4105747e78817026def525b25aa3ee3fa638f834",
                new ResponderLocationRepository_Bean(
                        (Supplier) injectableBeans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062"),
                        (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
                        (Supplier) injectableBeans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2")));
        // Reads the same three keys as the previous entry but with the boolean and string
        // suppliers in the opposite order. Each list must follow its own constructor's parameter
        // order, so copying one argument list onto the other would misroute the config values.
        injectableBeans.put("c1b42555ec035e26c6d864855d4d344b7cb2f8b3",
                new InfinispanKeyValueStore_Bean(
                        (Supplier) injectableBeans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062"),
                        (Supplier) injectableBeans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2"),
                        (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89")));
        // Receives the same ExecutionHolder bean for both parameters. Each argument stands for a
        // separate injection point, and both resolve to the one instance stored under that key.
        injectableBeans.put("fe0001539eb129185d635db01a0b8cbb568da961",
                new QuarkusWorkerPoolRegistry_Bean(
                        (Supplier) injectableBeans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69"),
                        (Supplier) injectableBeans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69")));
    }

    /**
     * Second batch of registrations. Almost every entry depends on keys put in addBeans1, and
     * several depend on entries earlier in this same method, so both the method order and the line
     * order matter.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addBeans2(Map<String, InjectableBean<?>> injectableBeans) {
        // Axle producer method over the VertxProducer and Vertx beans; its result is the second
        // supplier of the axleEventBus producer near the end of this method.
        injectableBeans.put("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3",
                new VertxProducer_ProducerMethod_axle_0e5be0f8623c114994e268d0facabac8dc8a9d04_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983")));
        // Six suppliers in constructor order. The integer config bean appears twice as two
        // distinct parameters. The last argument is the QuarkusWorkerPoolRegistry bean, not the
        // plain WorkerPoolRegistry_Bean put further down, so swapping those keys would change
        // which registry it gets.
        injectableBeans.put("3abace86d335bb8eea8c05697f522a66419111dc",
                new MediatorManager_Bean(
                        (Supplier) injectableBeans.get("080bb5baab42603955814a9135712b6176d3f167"),
                        (Supplier) injectableBeans.get("7614d554465a42123af466f0ff9687b05f2d2ff7"),
                        (Supplier) injectableBeans.get("7614d554465a42123af466f0ff9687b05f2d2ff7"),
                        (Supplier) injectableBeans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c"),
                        (Supplier) injectableBeans.get("771dd850e3b041adfff74dbb60e0493a0cf8ffc1"),
                        (Supplier) injectableBeans.get("fe0001539eb129185d635db01a0b8cbb568da961")));
        // Needs the synthetic Kafka Streams support and runtime config beans from addBeans1. Its
        // own key is read by the topology-manager and getKafkaStreams producer methods and by the
        // onStop observer, so it must stay above them.
        injectableBeans.put("a2f2ae0471f0f7d0205025887457282ebdb70cd8",
                new KafkaStreamsProducer_Bean(
                        (Supplier) injectableBeans.get("e7039631ee1c44b297202dd28a14d9951bbb6c19"),
                        (Supplier) injectableBeans.get("a3936af00e5439d3b54f426987eb6c9831213125")));
        // Rx producer method; its result is read later by the rxEventBus producer in addBeans3.
        injectableBeans.put("2a2cbd7593441d92d64533e65d30b5eb4b902116",
                new VertxProducer_ProducerMethod_rx_02c8a87d98eebd4229185a5c68ec92a71d190811_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983")));
        // The topology-manager producer method is backed by the KafkaStreamsProducer bean put just
        // above; KafkaStreamsTopicsHealthCheck_Bean reads this key as its first supplier.
        injectableBeans.put("6a17bea00e637d1fa1fcee16853b255810a11417",
                new KafkaStreamsProducer_ProducerMethod_kafkaStreamsTopologyManager_2580d1bd45daf947b46cc49656a85e674171220c_Bean(
                        (Supplier) injectableBeans.get("a2f2ae0471f0f7d0205025887457282ebdb70cd8")));
        // Wraps the InfinispanKeyValueStore bean from addBeans1; TopologyProducer_Bean receives
        // this supplier bean as its third argument.
        injectableBeans.put("4c4539861b84c90cdaa2aa534a6ca287d185fb90",
                new InfinispanKeyValueStoreSupplier_Bean(
                        (Supplier) injectableBeans.get("c1b42555ec035e26c6d864855d4d344b7cb2f8b3")));
        // Takes the mutiny producer bean, not the raw Vertx bean, as its second argument. Its key
        // is shared by MissionEventSource_Bean and RestApi_Bean further down.
        injectableBeans.put("10f2575aaf9feaed9befd21496022a99c743946b",
                new VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("34fb3aad379eaf11b2702022450ef49495a58440")));
        // Backed by the KafkaStreamsProducer bean. ResponderService_Bean immediately below and
        // KafkaStreamsStateHealthCheck_Bean both depend on this key, so it has to be put first.
        injectableBeans.put("d2959a8aca8291210fac8c38aaa8d77f55e9770d",
                new KafkaStreamsProducer_ProducerMethod_getKafkaStreams_7790cbc0b67cec783271544399d0fa71077d93dc_Bean(
                        (Supplier) injectableBeans.get("a2f2ae0471f0f7d0205025887457282ebdb70cd8")));
        // Takes the string config bean and the Kafka Streams bean from the previous entry;
        // Simulator_Bean later uses this bean as its last dependency.
        injectableBeans.put("86c460364b5b7061d80ca7ef33d595e5028eded8",
                new ResponderService_Bean(
                        (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
                        (Supplier) injectableBeans.get("d2959a8aca8291210fac8c38aaa8d77f55e9770d")));
        // Four suppliers: the double config bean for two separate parameters, then the key-value
        // store supplier bean, then the string config bean. The buildTopology producer method at
        // the end of this method is declared on this bean.
        injectableBeans.put("99aa4c48e02a19c2bfe2da89ed90116d555a27e0",
                new TopologyProducer_Bean(
                        (Supplier) injectableBeans.get("2be87a0ce85de0e87cae09d34c52c7f34ec452c6"),
                        (Supplier) injectableBeans.get("2be87a0ce85de0e87cae09d34c52c7f34ec452c6"),
                        (Supplier) injectableBeans.get("4c4539861b84c90cdaa2aa534a6ca287d185fb90"),
                        (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89")));
        injectableBeans.put("a381c660173618c7a67a2484da0c03a818229b94",
                new Simulator_Bean(
                        (Supplier) injectableBeans.get("2be87a0ce85de0e87cae09d34c52c7f34ec452c6"),
                        (Supplier) injectableBeans.get("004b18818ed475f7f02634ca034843f72a0f4354"),
                        (Supplier) injectableBeans.get("4105747e78817026def525b25aa3ee3fa638f834"),
                        (Supplier) injectableBeans.get("86c460364b5b7061d80ca7ef33d595e5028eded8")));
        // Converter beans such as this one and RecordConverter_Bean take no suppliers and are
        // looked up by no other entry in this method.
        injectableBeans.put("9ba5dc69b94bc805862edc7b57f3fe6938d28ae4",
                new ConsumerRecordConverter_Bean());
        // The liveness and readiness checks each receive the same HealthCenter bean put in
        // addBeans1.
        injectableBeans.put("39aa2d28a3930e1c4c027cb5253814afff979fad",
                new SmallRyeReactiveMessagingLivenessCheck_Bean(
                        (Supplier) injectableBeans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c")));
        injectableBeans.put("73f340e95691c56f71646cb78b5344386b570e5c",
                new SmallRyeReactiveMessagingReadinessCheck_Bean(
                        (Supplier) injectableBeans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c")));
        // Its first supplier is the ExecutionHolder bean and its second the CDI events bean, both
        // from addBeans1; its terminate observer is wired to this key.
        injectableBeans.put("74497f51b2a30be0f52beb67aa06298d11892e43",
                new KafkaConnector_Bean(
                        (Supplier) injectableBeans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69"),
                        (Supplier) injectableBeans.get("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c")));
        injectableBeans.put("46755e4d44a5b0843cd33f11fa154d3a612768c5",
                new ConfiguredChannelFactory_Bean());
        // Shares the ExecutionHolder bean with QuarkusWorkerPoolRegistry_Bean and
        // KafkaConnector_Bean; its terminate observer reads this key.
        injectableBeans.put("553819a81c2730b27bddeb9aa61c841e75cdccd1",
                new WorkerPoolRegistry_Bean(
                        (Supplier) injectableBeans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69")));
        // Reads the Mutiny event-bus bean put earlier in this method; RestApi_Bean below reads the
        // same key, so both share one event-bus bean.
        injectableBeans.put("b71363c141212ea1b8a9729c6ebd9efe2e80a7d9",
                new MissionEventSource_Bean(
                        (Supplier) injectableBeans.get("10f2575aaf9feaed9befd21496022a99c743946b")));
        // Five suppliers in constructor order: the health-check factory, string config, liveness
        // registry, readiness registry and integer config. Three come from the health entries in
        // addBeans1.
        injectableBeans.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe",
                new SmallRyeHealthReporter_Bean(
                        (Supplier) injectableBeans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c"),
                        (Supplier) injectableBeans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89"),
                        (Supplier) injectableBeans.get("fe001ea39522cf1b4389c03c7793eaddff41b8e3"),
                        (Supplier) injectableBeans.get("12876ccbd77bc29bbf0f232613c8bb8ed37da02e"),
                        (Supplier) injectableBeans.get("7614d554465a42123af466f0ff9687b05f2d2ff7")));
        injectableBeans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2",
                new RegisterSerializersAndDeserializersCustomizer_Bean());
        // Needs MediatorManager_Bean from the top of this method; its onApplicationStart observer
        // later reads this key.
        injectableBeans.put("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9",
                new SmallRyeReactiveMessagingLifecycle_Bean(
                        (Supplier) injectableBeans.get("3abace86d335bb8eea8c05697f522a66419111dc")));
        injectableBeans.put("1828d67aa9e450d076a5cd7469992a86864b7b6a",
                new RestApi_Bean(
                        (Supplier) injectableBeans.get("10f2575aaf9feaed9befd21496022a99c743946b")));
        // Combines the topology-manager bean and the list config bean; both keys are put earlier.
        injectableBeans.put("95a14485a398a1afda35628f6b6a81f544f72cad",
                new KafkaStreamsTopicsHealthCheck_Bean(
                        (Supplier) injectableBeans.get("6a17bea00e637d1fa1fcee16853b255810a11417"),
                        (Supplier) injectableBeans.get("df81b1f99d70b2da7612e62d99d8bfd00f124870")));
        injectableBeans.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02",
                new LifecycleEventRunner_Bean());
        // Reads the getKafkaStreams producer bean, the same dependency ResponderService_Bean uses.
        injectableBeans.put("58fcdd1319bad046f756e52898da1105ea038455",
                new KafkaStreamsStateHealthCheck_Bean(
                        (Supplier) injectableBeans.get("d2959a8aca8291210fac8c38aaa8d77f55e9770d")));
        injectableBeans.put("51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc",
                new LegacyConfiguredChannelFactory_Bean());
        injectableBeans.put("610ced57ddafeb1c60cb46c1e6651cc9e5c6cf7a",
                new RecordConverter_Bean());
        // Builds on the axle producer bean put at the start of this method rather than on the
        // Vertx bean directly.
        injectableBeans.put("c7faeb8315341d07043744c0aecc568677ecad64",
                new VertxProducer_ProducerMethod_axleEventBus_22e5199cb197241a6ed9918c5c1fb778c137058b_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3")));
        // getRemoteCache takes both the declaring Infinispan producer bean and the remote cache
        // manager bean, both put in addBeans1.
        injectableBeans.put("21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b",
                new InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(
                        (Supplier) injectableBeans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31"),
                        (Supplier) injectableBeans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062")));
        // Backed by TopologyProducer_Bean, so it must follow that put; it ends this method because
        // nothing else here reads its key.
        injectableBeans.put("2b5466e2e51a1014e41eb8fdb4ef58aa024c63f3",
                new TopologyProducer_ProducerMethod_buildTopology_4f58f1097d120f9f4d1cca8a044213dc85ad958d_Bean(
                        (Supplier) injectableBeans.get("99aa4c48e02a19c2bfe2da89ed90116d555a27e0")));
    }

    /**
     * Third batch. Every entry with suppliers reads only keys put in addBeans1 or addBeans2, and
     * the entries without suppliers depend on nothing, so the lines could be rearranged among
     * themselves but the method must still run last.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addBeans3(Map<String, InjectableBean<?>> injectableBeans) {
        // Producer method for all thread contexts, backed by the context-propagation provider from
        // addBeans1.
        injectableBeans.put("aae49735de9751589ef161fe3527821f203be213",
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
                        (Supplier) injectableBeans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71")));
        injectableBeans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b",
                new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
                        (Supplier) injectableBeans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a")));
        // Backed by ObjectMapperProducer_Bean, the very first entry put in addBeans1.
        injectableBeans.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2",
                new ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(
                        (Supplier) injectableBeans.get("7f01717766ad602cbb8025e03fed6aba9823b38b")));
        // A third producer method on the Infinispan client producer bean, alongside
        // remoteCacheManager and getRemoteCache.
        injectableBeans.put("81270fdde8ed668840875518e83b930bb4ae444d",
                new InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(
                        (Supplier) injectableBeans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31")));
        // Last of the ConfigProducer producer methods; like the others it is handed the shared
        // ConfigProducer bean.
        injectableBeans.put("4689fc41fd78e6d0859b96f56865a75ccd1dde11",
                new ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean(
                        (Supplier) injectableBeans.get("6e980d12296da10b0091be87bd6d39b111ac5923")));
        injectableBeans.put("829d4c411ba464dc4404d780931853771c3a2740",
                new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
                        (Supplier) injectableBeans.get("9260aa608251c44230eeb9b234f605844a7622bf")));
        // Depends on the rx producer bean from addBeans2, following the same pattern as the mutiny
        // and axle event buses.
        injectableBeans.put("2eddcd9cdca607d5b60f12ba657bbe9cb9252059",
                new VertxProducer_ProducerMethod_rxEventBus_382d702496a3adb93b5abb1e6d09df7ee08115ba_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("2a2cbd7593441d92d64533e65d30b5eb4b902116")));
        // Unlike the other event-bus producers, this one takes the Vertx bean directly as its
        // second supplier.
        injectableBeans.put("6edab999acfb68134b0573a83e11204e293dc7da",
                new VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516"),
                        (Supplier) injectableBeans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983")));
        injectableBeans.put("7b1162b3ccfd5185f9db5e9e5bd2401482a0f18d",
                new KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_a41e84eb561a7ef6e6a9dc4dd24b6a5910ca2e7f_Bean(
                        (Supplier) injectableBeans.get("dd788bcb4692a49be2ad46b327666c79b58296cb")));
        // The synthetic beans from here down take no suppliers; nothing in this class looks up
        // their keys.
        injectableBeans.put("3c78b7960eb7159134022e01060fec0d51580129",
                new InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean());
        injectableBeans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c",
                new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        injectableBeans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4",
                new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        injectableBeans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a",
                new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        injectableBeans.put("0505f622115eaa262b210fc3b01d9d188e2c3191",
                new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        // The three interceptor beans that close this method have no dependencies and are stored
        // in the same map as ordinary beans, so they reach Components together with them.
        injectableBeans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4",
                new LockInterceptor_Bean());
        injectableBeans.put("867583f5d9cd0caa502cc14d54a418974863a0e3",
                new SmallRyeCurrentThreadContextInterceptor_Bean());
        injectableBeans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def",
                new ActivateRequestContextInterceptor_Bean());
    }

    /**
     * Creates one observer object per observer method. Most take a supplier for their declaring
     * bean, found under the key the bean was stored with in the addBeans methods; a key that was
     * never put would give the observer a null supplier.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addObservers1(Map<String, InjectableBean<?>> injectableBeans,
            List<InjectableObserverMethod<?>> injectableObservers) {
        // Observes through the VertxProducer bean. Several terminate and onStart observers below
        // end in identical suffixes while belonging to different classes, so each class name must
        // be read in full when wiring its key.
        injectableObservers
                .add(new VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e(
                        (Supplier) injectableBeans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516")));
        // The InfinispanKeyValueStore and ResponderLocationRepository onStart observers each
        // receive their own declaring bean, not a shared one.
        injectableObservers
                .add(new InfinispanKeyValueStore_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(
                        (Supplier) injectableBeans.get("c1b42555ec035e26c6d864855d4d344b7cb2f8b3")));
        injectableObservers
                .add(new ResponderLocationRepository_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(
                        (Supplier) injectableBeans.get("4105747e78817026def525b25aa3ee3fa638f834")));
        // Backed by the lifecycle bean from addBeans2, which in turn holds MediatorManager_Bean.
        injectableObservers
                .add(new SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70(
                        (Supplier) injectableBeans.get("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9")));
        // ExecutionHolder, QuarkusWorkerPoolRegistry and WorkerPoolRegistry each contribute a
        // separate terminate observer, each bound to its own bean key.
        injectableObservers
                .add(new ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(
                        (Supplier) injectableBeans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69")));
        injectableObservers
                .add(new QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(
                        (Supplier) injectableBeans.get("fe0001539eb129185d635db01a0b8cbb568da961")));
        injectableObservers
                .add(new WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(
                        (Supplier) injectableBeans.get("553819a81c2730b27bddeb9aa61c841e75cdccd1")));
        // The onStop observer reads the KafkaStreamsProducer bean, the same instance the two Kafka
        // Streams producer methods draw on.
        injectableObservers
                .add(new KafkaStreamsProducer_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(
                        (Supplier) injectableBeans.get("a2f2ae0471f0f7d0205025887457282ebdb70cd8")));
        injectableObservers
                .add(new KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(
                        (Supplier) injectableBeans.get("74497f51b2a30be0f52beb67aa06298d11892e43")));
        // The two synthetic observers are built without any supplier and so read nothing from
        // injectableBeans.
        injectableObservers
                .add(new KafkaStreamsProducer_Observer_Synthetic_8f5c4c7c00e9b04afc07830c976ad3ccb49f7466());
        injectableObservers
                .add(new KafkaStreamsProducer_Observer_Synthetic_3ef89baef91e3107454331987cd620d7c44599a4());
    }

    /**
     * Records the first group of removed beans. Every type is resolved by name at runtime, so a
     * class missing from the class path stops the whole method at that entry and, through the
     * catch, fails getComponents.
     */
    private void addRemovedBeans1(List<RemovedBean> removedBeans) {
        // Catches Throwable rather than only ClassNotFoundException, so class-initialization
        // errors raised by forName also leave through rethrow unchanged.
        try {
            // All lookups use the calling thread's context class loader. If that loader is null,
            // Class.forName falls back to the bootstrap loader, which cannot see application or
            // library classes, and the first lookup would fail.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Both locals are reassigned for each entry. Each entry gets a fresh set, so a
            // RemovedBeanImpl already added keeps its own set and is not altered by later entries.
            Set<Type> types;
            Set<Annotation> qualifiers;

            types = new HashSet<>();
            // Generic bean types are described by ParameterizedTypeImpl over a raw class, with the
            // argument given either as a concrete class or as a TypeVariableImpl named T bounded
            // by Object. Multi<T> is recorded this way.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("io.smallrye.mutiny.Multi", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            // A removed bean lists every type it would have been exposed as; this entry is
            // reachable as both Multi<T> and Publisher<T>.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.reactivestreams.Publisher", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            // Qualifiers are built as a mutable set, then wrapped with unmodifiableSet before use,
            // so the RemovedBeanImpl never receives a set that a later line could change. The
            // types sets are not wrapped.
            qualifiers = new HashSet<>();
            // Uses the imported Channel literal class; entries marked as legacy use a different
            // class of the same simple name and must spell out its package.
            qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            // A producer-method entry carries the kind PRODUCER_METHOD and a description of the
            // form class#method().
            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMulti()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.smallrye.reactive.messaging.extension.ChannelProducer", true, classLoader));

            // A removed class bean is recorded with a null kind, its fully qualified class name as
            // the description and null qualifiers, unlike the producer entries which pass a
            // qualifier set.
            removedBeans.add(new RemovedBeanImpl(null, "io.smallrye.reactive.messaging.extension.ChannelProducer", types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, classLoader));

            // Synthetic removed beans have kind SYNTHETIC, no description and no qualifiers; only
            // their single type tells them apart.
            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            // For a boxed type the whole type closure is recorded. Character, for example, is
            // listed as Serializable, Comparable<Character> and Character, so a lookup by any of
            // those three matches this entry.
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Character", true, classLoader)));
            types.add(Class.forName("java.lang.Character", true, classLoader));

            qualifiers = new HashSet<>();
            // Every ConfigProperty qualifier in both methods is built from the same two arguments,
            // so the config producer entries differ only in their type sets.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.messaging.Emitter", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            // Besides Emitter<T>, EmitterBehavior is listed; the MutinyEmitter entry later repeats
            // that pairing.
            types.add(Class.forName("io.smallrye.reactive.messaging.EmitterBehavior", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitter()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.infinispan.client.runtime.InfinispanClientBuildTimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalInt", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalDouble", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            // Float adds Number to the closure seen for Character, giving four types: Number,
            // Serializable, Comparable<Float> and Float. Byte and Short below follow the same
            // four-type pattern.
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Float", true, classLoader)));
            types.add(Class.forName("java.lang.Float", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Byte", true, classLoader)));
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("java.lang.Byte", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("io.reactivex.Flowable", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.reactivestreams.Publisher", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            // Fully qualified because this Channel literal shares its simple name with the
            // imported class; entries using it describe methods whose names mention the legacy
            // channel annotation.
            qualifiers.add(new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherWithLegacyChannelAnnotation()", types, qualifiers));

            types = new HashSet<>();
            // Lists only Flowable<T>, without Publisher<T>, and uses the imported Channel
            // qualifier, which separates it from the legacy entry above that covers both types.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("io.reactivex.Flowable", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceFlowable()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("java.lang.Short", true, classLoader));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Short", true, classLoader)));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.smallrye.config.ConfigValue", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, classLoader));

            // Records the LaunchModeProducer class itself; its mode() producer method is recorded
            // separately in addRemovedBeans2.
            removedBeans.add(new RemovedBeanImpl(null, "io.quarkus.arc.runtime.LaunchModeProducer", types, null));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalLong", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("io.smallrye.reactive.messaging.MutinyEmitter", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(Class.forName("io.smallrye.reactive.messaging.EmitterBehavior", true, classLoader));

            qualifiers = new HashSet<>();
            qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMutinyEmitter()", types, qualifiers));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Iterable", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.util.Collection", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.util.Set", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", types, qualifiers));

            types = new HashSet<>();
            // One synthetic entry may carry more than one type; here the concrete mechanism and
            // its interface are both listed.
            types.add(Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", true, classLoader));
            types.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.logging.LogConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            // The publisher-builder entry records seven parameterized interfaces, each over T
            // bounded by Object. addRemovedBeans2 repeats the same seven types with the non-legacy
            // Channel qualifier and a different method description.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilderWithLegacyChannelAnnotation()", types, qualifiers));
        } catch (Throwable e) {
            // Written as throw so the compiler treats the catch as ending the method, even though
            // rethrow itself always throws and never returns a value.
            throw rethrow(e);
        }
    }

    /**
     * Second group of removed beans, built the same way as the first: fresh sets per entry, types
     * loaded through the context class loader, and any failure rethrown unchanged.
     */
    private void addRemovedBeans2(List<RemovedBean> removedBeans) {
        try {
            // The class loader is fetched again here rather than passed in, so both methods depend
            // on the same thread's context loader at the moment each runs.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set<Type> types;
            Set<Annotation> qualifiers;

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            // Same seven publisher-builder types as the legacy entry in addRemovedBeans1; the two
            // entries differ in their description and in which Channel literal class forms the
            // qualifier.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilder()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.LiveReloadConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            // Records Supplier<T> as the only type, with the shared ConfigProperty qualifier.
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.util.function.Supplier", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.ApplicationConfig", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.util.Optional", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()", types, qualifiers));

            types = new HashSet<>();
            // The enum's closure includes the parameterized forms Enum<LaunchMode> and
            // Comparable<LaunchMode>, each with LaunchMode itself as the type argument instead of
            // a type variable.
            types.add(Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Enum", true, classLoader),
                    Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader)));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader)));

            // Unlike the other producer-method entries, this one passes null qualifiers, because
            // no qualifier set is built for it.
            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LaunchModeProducer#mode()", types, null));

            types = new HashSet<>();
            types.add(Class.forName("javax.enterprise.context.control.RequestContextController", true, classLoader));
            // Another class entry with a null kind, listing both the controller interface and its
            // implementing class.
            types.add(Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(null, "io.quarkus.arc.impl.InjectableRequestContextController", types, null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(
                    Class.forName("io.smallrye.reactive.messaging.annotations.Emitter", true, classLoader),
                    new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, classLoader))));

            qualifiers = new HashSet<>();
            // Fully qualified legacy Channel literal again, matching the legacy emitter type above
            // it.
            qualifiers.add(new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitterLegacy()", types, qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", true, classLoader));

            removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        } catch (Throwable e) {
            // Mirrors the catch in addRemovedBeans1: a missing class or failed initialization
            // aborts the remaining entries and leaves getComponents through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and checks nothing, so the original throwable is
        // thrown as is, never wrapped and never turned into a ClassCastException.
        throw (T) thrown;
    }
}
