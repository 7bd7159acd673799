/*
 * Runs an embedded ZooKeeper, one Kafka broker and an Infinispan Hot Rod server, all writing under
 * one temporary directory that stop deletes, and creates the three topics with one partition each.
 * As a Quarkus test resource, start points the application's Kafka, Kafka Streams and Infinispan
 * client settings at these servers. Static helpers let tests produce records, read back location
 * updates and poll until a condition holds. They read kafkaServers, so they work only after start
 * has run.
 */
package com.redhat.emergency.response.responder.simulator;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.restassured.RestAssured;
import io.vertx.core.json.JsonObject;
import kafka.server.KafkaServerStartable;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.common.utils.Utils;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.globalstate.ConfigurationStorage;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.core.admin.embeddedserver.EmbeddedServerAdminOperationHandler;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;

/**
 * Real ZooKeeper, Kafka and Infinispan Hot Rod servers in this JVM on 127.0.0.1, with the
 * topics that the application reads and writes. The tests start them on free ports;
 * {@link #main} starts them on the application's default ports 9092 and 11222 for a local run.
 */
public class LocalServers implements QuarkusTestResourceLifecycleManager {

    public static final String MISSION_TOPIC = "topic-mission-event";

    public static final String RESPONDER_TOPIC = "topic-responder-event";

    public static final String LOCATION_TOPIC = "topic-responder-location-update";

    /**
     * Bootstrap address set by start and read by the static helpers.
     */
    static String kafkaServers;

    private ServerCnxnFactory zooKeeper;

    private KafkaServerStartable kafka;

    private DefaultCacheManager cacheManager;

    private HotRodServer hotRod;

    private final Path directory;

    public LocalServers() {
        try {
            // Each instance gets one directory, and tempDir places every server's data under it.
            directory = Files.createTempDirectory("responder-simulator");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        LocalServers servers = new LocalServers();
        servers.start(9092, 11222);
        // The hook stops the servers and deletes their data when the JVM exits, as on Ctrl+C.
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        System.out.println("Kafka on 127.0.0.1:9092 and Infinispan on 127.0.0.1:11222 are up; Ctrl+C stops them.");
        // Joining its own thread never returns, which keeps main alive until the JVM is stopped.
        Thread.currentThread().join();
    }

    @Override
    public Map<String, String> start() {
        try {
            // The Infinispan port is kept for the client setting below; the Kafka port ends up in
            // kafkaServers.
            int infinispanPort = freePort();
            start(freePort(), infinispanPort);
            Map<String, String> config = new HashMap<>();
            config.put("kafka.bootstrap.servers", kafkaServers);
            config.put("quarkus.kafka-streams.bootstrap-servers", kafkaServers);
            config.put("quarkus.infinispan-client.server-list", "127.0.0.1:" + infinispanPort);
            // Kafka Streams state also goes under the temporary directory, so it is deleted with
            // the rest.
            config.put("kafka-streams.state.dir", tempDir("kafka-streams"));
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("Local servers did not start", e);
        }
    }

    private void start(int kafkaPort, int infinispanPort) throws Exception {
        int zooKeeperPort = freePort();
        // Accepts up to 100 client connections; the server below uses a 500 ms tick time.
        zooKeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", zooKeeperPort), 100);
        zooKeeper.startup(new ZooKeeperServer(new File(tempDir("zookeeper")), new File(tempDir("zookeeper-log")), 500));

        kafkaServers = "127.0.0.1:" + kafkaPort;
        Properties broker = new Properties();
        broker.put("zookeeper.connect", "127.0.0.1:" + zooKeeperPort);
        broker.put("listeners", "PLAINTEXT://" + kafkaServers);
        broker.put("log.dirs", tempDir("kafka"));
        broker.put("broker.id", "0");
        // With a single broker, internal topics need replication factor 1 or they cannot be
        // created.
        broker.put("offsets.topic.replication.factor", "1");
        broker.put("offsets.topic.num.partitions", "1");
        broker.put("transaction.state.log.replication.factor", "1");
        broker.put("transaction.state.log.min.isr", "1");
        // Consumer groups rebalance at once instead of after the usual initial delay.
        broker.put("group.initial.rebalance.delay.ms", "0");
        kafka = KafkaServerStartable.fromProps(broker);
        kafka.startup();
        try (Admin admin = Admin.create(Map.<String, Object>of(AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG, kafkaServers))) {
            // Blocks until all three topics exist, before the application is configured.
            admin.createTopics(Arrays.stream(new String[] { MISSION_TOPIC, RESPONDER_TOPIC, LOCATION_TOPIC })
                    .map(topic -> new NewTopic(topic, 1, (short) 1)).collect(Collectors.toList())).all().get();
        }

        GlobalConfigurationBuilder global = new GlobalConfigurationBuilder().nonClusteredDefault().defaultCacheName("default");
        // Cache configurations created through admin calls are kept in global state under the
        // temporary directory.
        global.globalState().enable().persistentLocation(tempDir("infinispan"))
                .configurationStorage(ConfigurationStorage.OVERLAY);
        cacheManager = new DefaultCacheManager(global.build(), new ConfigurationBuilder().build());
        // the client registers its schemas in this cache when it starts
        cacheManager.defineConfiguration("___protobuf_metadata", new ConfigurationBuilder().build());
        hotRod = new HotRodServer();
        // The admin handler lets the client's administration().getOrCreateCache calls create the
        // repository and store caches on this server.
        hotRod.start(new HotRodServerConfigurationBuilder().host("127.0.0.1").port(infinispanPort)
                .adminOperationsHandler(new EmbeddedServerAdminOperationHandler()).build(), cacheManager);
    }

    @Override
    public void stop() {
        // Each server stops before the one it depends on: Hot Rod before its cache manager, Kafka
        // before ZooKeeper. The directory is deleted last.
        hotRod.stop();
        cacheManager.stop();
        kafka.shutdown();
        kafka.awaitShutdown();
        zooKeeper.shutdown();
        try {
            Utils.delete(directory.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void send(String topic, String key, String value) throws Exception {
        // A new producer per call; get waits for the broker's ack, so the record is written when
        // send returns.
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(Map.<String, Object>of(
                ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, kafkaServers), new StringSerializer(), new StringSerializer())) {
            producer.send(new ProducerRecord<>(topic, key, value)).get();
        }
    }

    /**
     * The bodies of the location updates published so far for a responder, in order, each with its
     * record's {@code timestamp}.
     */
    public static List<JsonObject> locationUpdates(String responderId) {
        // Partition 0 holds everything, because each topic has one partition.
        TopicPartition partition = new TopicPartition(LOCATION_TOPIC, 0);
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(Map.<String, Object>of(
                ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, kafkaServers), new StringDeserializer(), new StringDeserializer())) {
            consumer.assign(List.of(partition));
            consumer.seekToBeginning(List.of(partition));
            // The end offset is fixed here, so records published after this point are left for a
            // later call.
            long end = consumer.endOffsets(List.of(partition)).get(partition);
            List<JsonObject> updates = new ArrayList<>();
            while (consumer.position(partition) < end) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(100))) {
                    if (responderId.equals(record.key())) {
                        // Adds the record's timestamp so the time between updates can be measured.
                        updates.add(new JsonObject(record.value()).getJsonObject("body").put("timestamp", record.timestamp()));
                    }
                }
            }
            return updates;
        }
    }

    /**
     * Waits until the application is ready: missions and lookups need Kafka Streams running.
     */
    public static void awaitReady() throws InterruptedException {
        // Polls readiness until it answers 200, failing after await's 30-second limit.
        await(() -> RestAssured.get("/health/ready").statusCode(), status -> status == 200);
    }

    /**
     * Polls {@code value} until {@code done} holds, for at most 30 seconds.
     */
    public static <T> T await(Supplier<T> value, Predicate<T> done) throws InterruptedException {
        // A condition that turns true after 250 ms is seen on the third or fourth check. One that
        // never holds fails after 30 s, with the last value in the message.
        long deadline = System.currentTimeMillis() + 30000;
        T current = value.get();
        while (!done.test(current)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Still " + current);
            }
            Thread.sleep(100);
            current = value.get();
        }
        return current;
    }

    private static int freePort() throws IOException {
        // Port 0 lets the OS pick a free port; the socket closes before the number is returned, so
        // a server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private String tempDir(String name) throws IOException {
        // An existing directory is accepted, and every path stays under directory so stop removes
        // it.
        return Files.createDirectories(directory.resolve(name)).toString();
    }
}
