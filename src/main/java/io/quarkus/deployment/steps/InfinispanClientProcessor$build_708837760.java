/*
 * Assembles the Hot Rod client settings as a Properties object and passes them to
 * InfinispanRecorder.configureInfinispan, publishing the returned value under proxykey50 on the
 * startup context. deploy names the step and calls deploy_0. deploy_0 creates one
 * ProtoStreamMarshaller and fills the properties with that marshaller, the connection flags, a
 * trust store path and the text of two protobuf schema files, then calls the recorder. The ArC
 * step reads proxykey50 into the list it passes to initBeanContainer, so this step has to deploy
 * first. There is no try block, so any failure propagates as thrown.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;
import java.util.Properties;

import org.infinispan.commons.marshall.ProtoStreamMarshaller;

/**
 * Keeps no fields. Each deploy builds a new marshaller, property set and recorder, so nothing
 * carries over between calls.
 */
public class InfinispanClientProcessor$build_708837760 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        // The step name is set on the shared context before the marshaller or any property is
        // created.
        startupContext.setCurrentBuildStepName("InfinispanClientProcessor.build");
        // Five slots: 0 for the recorder, 1 for the marshaller, 2 for its alias, 3 for the
        // properties and 4 for their alias.
        deploy_0(startupContext, new Object[5]);
    }

    /**
     * Properties extends Hashtable, which rejects null keys and values, so every entry below must
     * be non-null, and all of them are. The puts go through the Map view because one value is the
     * marshaller object rather than a string. Properties.getProperty returns null for a non-string
     * value, so that entry is reachable only through get, while the string entries work with
     * either call.
     */
    public void deploy_0(StartupContext startupContext, Object[] stepResults) {

        // setup step results
        stepResults[3] = new Properties();
        // A single marshaller instance is made per deploy and placed in the properties as an
        // object, not as a class name.
        stepResults[1] = new ProtoStreamMarshaller();
        // Slot 2 is the same marshaller object, so the value under
        // infinispan.client.hotrod.marshaller is exactly the instance made above.
        stepResults[2] = stepResults[1];
        ((Map) stepResults[3]).put("infinispan.client.hotrod.protofile.org/infinispan/protostream/message-wrapping.proto", "syntax = \"proto3\";\n\npackage org.infinispan.protostream;\n\n/**\n * Protobuf messages do not indicate their message type or structure. Readers of protobuf data streams are expected to\n * know in advance what message type to expect next in the stream. Also, the wire format is not self-delimiting so the\n * length of the next message must be computed based on the known schema so that not too much nor too little is read.\n * This is particularly important if a sequence multiple messages are contained in a stream. A detailed explanation is\n * offered here: https://developers.google.com/protocol-buffers/docs/techniques#streaming\n * <p>\n * WrappedMessage solves this problem of self-describing messages by allowing the stream reader to detect\n * the type of the message. Still, only the type name (or type id) is provided but the actual schema is not provided as\n * it would not be efficient to carry so much information over the wire with each message. The application is expected\n * to have knowledge of the schema and use it once it learns the type.\n * <p>\n * This is similar to 'google.protobuf.Any' but is also able to handle scalars not just messages.\n *\n * @TypeId(0)\n */\nmessage WrappedMessage {\n\n   // Exactly one of the following fields is used if the wrapped value is a primitive (scalar) type.\n   oneof scalarOrMessage {\n      double wrappedDouble = 1;\n      float wrappedFloat = 2;\n      int64 wrappedInt64 = 3;\n      uint64 wrappedUInt64 = 4;\n      int32 wrappedInt32 = 5;\n      fixed64 wrappedFixed64 = 6;\n      fixed32 wrappedFixed32 = 7;\n      bool wrappedBool = 8;\n      string wrappedString = 9;\n      bytes wrappedBytes = 10;\n      uint32 wrappedUInt32 = 11;\n      sfixed32 wrappedSFixed32 = 12;\n      sfixed64 wrappedSFixed64 = 13;\n      sint32 wrappedSInt32 = 14;\n      sint64 wrappedSInt64 = 15;\n\n      /** There is no native char type in protobuf so it is mapped to int32. */\n      int32 wrappedChar = 20;\n\n      /** There is no native short type in protobuf so it is mapped to int32. */\n      int32 wrappedShort = 21;\n\n      /** There is no native byte type in protobuf so it is mapped to int32. */\n      int32 wrappedByte = 22;\n\n      /** There is no native Date type in protobuf so it is mapped to int64 (milliseconds). */\n      int64 wrappedDateMillis = 23;\n\n      /** There is no native Instant type in protobuf so it is mapped to an int64 (seconds) + and int32 (nanoseconds). */\n      int64 wrappedInstantSeconds = 24;\n\n      /** The nanoseconds of the Instant. */\n      int32 wrappedInstantNanos = 25;\n\n      /**\n       * This is used if the wrapped value is an enum.\n       */\n      int32 wrappedEnum = 18;\n\n      /**\n       * Stores the message's protobuf encoded bytes if the wrapped value is a message type.\n       */\n      bytes wrappedMessage = 17;\n   }\n\n   /**\n    * Stores the fully qualified type name or numeric type id. This is not used for primitve types, only for message or\n    * enum types.\n    */\n   oneof typeNameOrId {\n\n      /**\n       * Stores the fully qualified type name if the wrapped value is a message or an enum type.\n       */\n      string wrappedDescriptorFullName = 16;\n\n      /**\n       * This is used as an alternative to wrappedDescriptorFullName if a unique id was assigned to the type with the\n       * TypeId annotation. Values in the range 0..65535 are reserved for internal use by Protostream and other projects\n       * from the Infinispan organisation.\n       */\n      uint32 wrappedDescriptorId = 19;\n   }\n}\n\n\n//todo [jdoe] how do we handle arrays and collections?\n");
        ((Map) stepResults[3]).put("infinispan.client.hotrod.trust_store_path", "/var/run/secrets/kubernetes.io/serviceaccount/service-ca.crt");
        ((Map) stepResults[3]).put("infinispan.client.hotrod.marshaller", stepResults[2]);
        ((Map) stepResults[3]).put("infinispan.client.hotrod.use_ssl", "false");
        ((Map) stepResults[3]).put("infinispan.client.hotrod.protofile.org/infinispan/query/remote/client/query.proto", "/**********************************************************************************************************************\n *                                  REMOTE QUERY RELATED PROTOBUF DEFINITIONS                                         *\n *                                                                                                                    *\n *         Allocated TypeId range is: [4400 .. 4599] (see org.infinispan.commons.marshall.ProtoStreamTypeIds)         *\n *         Actually used range is: [4400 .. 4403]                                                                     *\n *********************************************************************************************************************/\n\nimport \"org/infinispan/protostream/message-wrapping.proto\";\n\npackage org.infinispan.query.remote.client;\n\n/**\n * @TypeId(4400)\n */\nmessage QueryRequest {\n\n   /**\n    * The query string, in Infinispan's query language aka Ickle (a JP-QL micro-subset with full-text enhancements).\n    */\n   required string queryString = 1;\n\n   /**\n    * The number of matching results to skip before the first returned result.\n    */\n   optional int64 startOffset = 3;\n\n   /**\n    * Maximum number of matching results to return.\n    */\n   optional int32 maxResults = 4;\n\n   /**\n    * Multiple, optional, named parameters. Each name must occur only once.\n    */\n   repeated NamedParameter namedParameters = 5;\n\n   message NamedParameter {\n\n      /**\n       * Parameter unique name.\n       */\n      required string name = 1;\n\n      /**\n       * Parameter value.\n       */\n      required org.infinispan.protostream.WrappedMessage value = 2;\n   }\n\n   /**\n    * EXPERIMENTAL! DO NOT USE! This is the query mode (FETCH / BROADCAST), currently represented as string,\n    * but it will be renamed / refactored into an enum, eventually with more possible values, one additional\n    * possibility would be NON_INDEXED to force querying without using the index.\n    */\n   optional string indexedQueryMode = 6;\n}\n\n/**\n * @TypeId(4401)\n */\nmessage QueryResponse {\n\n   /**\n    * The number of returned results.\n    */\n   required int32 numResults = 1;\n\n   /**\n    * Indicates presence and size of projections.\n    *\n    *      0 - no projection\n    * 1 .. N - projection with N components\n    *    < 0 - illegal value\n    */\n   required int32 projectionSize = 2;\n\n   /**\n    * The list of matching results. The size should be either numResults, if no projections are used, or numResults *\n    * projectionSize otherwise. If projections are used, then each group of projectionSize consecutive elements\n    * represent together a row from the result. We use this simple schema in order to avoid bi-dimensional arrays when\n    * projections are present.\n    */\n   repeated org.infinispan.protostream.WrappedMessage results = 3;\n\n   /**\n    * Total number of results that match the query. This is usually larger than numResults due to\n    * QueryRequest.startOffset and QueryRequest.maxResults.\n    */\n   required int64 totalResults = 4;\n}\n\n/**\n * @TypeId(4402)\n */\nmessage FilterResult {\n\n   optional bytes instance = 1;\n\n   repeated org.infinispan.protostream.WrappedMessage projection = 2;\n\n   repeated org.infinispan.protostream.WrappedMessage sortProjection = 3;\n}\n\n/**\n * @TypeId(4403)\n */\nmessage ContinuousQueryResult {\n\n   enum ResultType {\n      LEAVING = 0;\n      JOINING = 1;\n      UPDATED = 2;\n   }\n\n   required ResultType resultType = 1;\n\n   required bytes key = 2;\n\n   /* Only present if resultType is JOINING or UPDATED and 'projection' field is missing */\n   optional bytes value = 3;\n\n   /* Only present if resultType is JOINING or UPDATED and 'value' field is missing */\n   repeated org.infinispan.protostream.WrappedMessage projection = 4;\n}\n");
        // Each protofile key is the prefix infinispan.client.hotrod.protofile. followed by a
        // resource path, and its value is the full schema text rather than a file reference. The
        // query schema imports org/infinispan/protostream/message-wrapping.proto, so both are
        // supplied together. Dropping the wrapping entry would leave that import with no matching
        // file in these properties. use_ssl holds the string "false", and the trust store path is
        // stored as a plain string beside it. Slot 4 then refers to this same Properties object.
        stepResults[4] = stepResults[3];

        // execute recorded non deferred steps
        stepResults[0] = new InfinispanRecorder();
        // configureInfinispan receives the properties from slot 4, and its return value is stored
        // under proxykey50. The ArC step later reads that key and passes the value inside a
        // one-element list to initBeanContainer. Renaming the key on only one side would break
        // that handoff.
        startupContext.putValue("proxykey50", ((InfinispanRecorder) stepResults[0]).configureInfinispan((Properties) stepResults[4]));
    }

}
