/*
 * Implements CoreClient by pairing each operation with a fixed path under /hcore.Core and the
 * protobuf adapters for its request and response types. A method only describes the call and asks
 * the client for a call object. Nothing is sent until the caller runs that object, and the request
 * message is supplied at that point. The only state is the client field, which is set once in the
 * constructor.
 */
package com.evtevik.core.api.v2.hcore;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.ProtoAdapter;
import com.evtevik.core.api.v2.hcommon.Empty;
import com.evtevik.core.api.v2.hcommon.Response;

/**
 * This class builds calls for the hcore.Core service over one shared client. Streaming methods
 * describe their RPC path and adapters in a GrpcMethod. Unary methods check that their request and
 * response adapters are non-null, then build the call on their RPC path with GrpcClient.newCall.
 */
public final class GrpcCoreClient implements CoreClient {
    /**
     * Never reassigned after construction; every call object in this class comes from it.
     */
    private final GrpcClient client;

    /**
     * The client is reused by every call and must be non-null.
     */
    public GrpcCoreClient(GrpcClient client) {
        // A null client throws here, naming the parameter client, instead of failing at the first
        // RPC.
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    /**
     * Builds a call that takes a ChangeVault1SettingsRequest and returns a CoreInfoResponse, the
     * same reply type that Start, Restart, StartService and Stop use.
     */
    @Override
    public GrpcCall ChangeVault1Settings() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = ChangeVault1SettingsRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = CoreInfoResponse.ADAPTER;
        // Throws, naming requestAdapter or responseAdapter, if either ADAPTER field is null, so
        // the failure comes before newCall is reached.
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        // The path follows gRPC's /package.Service/Method form; a misspelt path is not caught here
        // and only fails once the call reaches the server.
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/ChangeVault1Settings", protoAdapter, protoAdapter2));
    }

    /**
     * Opens a stream of CoreInfoResponse messages for an Empty request; unlike the unary methods,
     * it skips the Intrinsics adapter checks.
     */
    @Override
    public GrpcStreamingCall CoreInfoListener() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/CoreInfoListener", Empty.ADAPTER, CoreInfoResponse.ADAPTER);
        // grpcChannel is just a second name for the same client object.
        GrpcClient grpcChannel = grpcClient;
        // This dereferences the channel, so a null one fails here rather than inside
        // newStreamingCall.
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Takes a GenerateWarpConfigRequest and decodes the reply with WarpGenerationResponse.ADAPTER.
     */
    @Override
    public GrpcCall GenerateWarpConfig() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = GenerateWarpConfigRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = WarpGenerationResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/GenerateWarpConfig", protoAdapter, protoAdapter2));
    }

    /**
     * The request type is Empty, so the caller passes an Empty message, and the reply is decoded
     * as a CertificateResponse.
     */
    @Override
    public GrpcCall GetCACertificate() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = Empty.ADAPTER;
        ProtoAdapter protoAdapter2 = CertificateResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/GetCACertificate", protoAdapter, protoAdapter2));
    }

    /**
     * Streams SystemInfo messages for an Empty request, with the same steps as CoreInfoListener
     * but a different path and response adapter.
     */
    @Override
    public GrpcStreamingCall GetSystemInfo() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/GetSystemInfo", Empty.ADAPTER, SystemInfo.ADAPTER);
        GrpcClient grpcChannel = grpcClient;
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Unary reader paired with SetSystemProxyEnabled below: Empty goes in and SystemProxyStatus
     * comes out.
     */
    @Override
    public GrpcCall GetSystemProxyStatus() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = Empty.ADAPTER;
        ProtoAdapter protoAdapter2 = SystemProxyStatus.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/GetSystemProxyStatus", protoAdapter, protoAdapter2));
    }

    /**
     * Streams TrafficLogEntry messages for an Empty request.
     */
    @Override
    public GrpcStreamingCall GetTrafficLogStream() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/GetTrafficLogStream", Empty.ADAPTER, TrafficLogEntry.ADAPTER);
        GrpcClient grpcChannel = grpcClient;
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Streams LogMessage items for an Empty request.
     */
    @Override
    public GrpcStreamingCall LogListener() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/LogListener", Empty.ADAPTER, LogMessage.ADAPTER);
        GrpcClient grpcChannel = grpcClient;
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Uses the same Empty and OutboundGroupList adapters as OutboundsInfo below; only the path
     * differs, so the server decides what each one returns.
     */
    @Override
    public GrpcStreamingCall MainOutboundsInfo() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/MainOutboundsInfo", Empty.ADAPTER, OutboundGroupList.ADAPTER);
        GrpcClient grpcChannel = grpcClient;
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Streams OutboundGroupList messages under its own path.
     */
    @Override
    public GrpcStreamingCall OutboundsInfo() {
        GrpcClient grpcClient = this.client;
        GrpcMethod methodDescriptor = new GrpcMethod("/hcore.Core/OutboundsInfo", Empty.ADAPTER, OutboundGroupList.ADAPTER);
        GrpcClient grpcChannel = grpcClient;
        grpcChannel.getClass();
        return grpcChannel.newStreamingCall(methodDescriptor);
    }

    /**
     * Pairs ParseRequest with ParseResponse; each invocation builds a fresh GrpcMethod, and none
     * is cached in a field.
     */
    @Override
    public GrpcCall Parse() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = ParseRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = ParseResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Parse", protoAdapter, protoAdapter2));
    }

    /**
     * Pause is the only unary method whose reply is Empty; its request is a PauseRequest.
     */
    @Override
    public GrpcCall Pause() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = PauseRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = Empty.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Pause", protoAdapter, protoAdapter2));
    }

    /**
     * Restart, Start and StartService share StartRequest and CoreInfoResponse and differ only in
     * their path.
     */
    @Override
    public GrpcCall Restart() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = StartRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = CoreInfoResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Restart", protoAdapter, protoAdapter2));
    }

    /**
     * SelectOutboundRequest goes in and the common hcommon Response comes out, as with the other
     * setters below.
     */
    @Override
    public GrpcCall SelectOutbound() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = SelectOutboundRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = Response.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/SelectOutbound", protoAdapter, protoAdapter2));
    }

    /**
     * Takes a SetSystemProxyEnabledRequest and replies with the common Response.
     */
    @Override
    public GrpcCall SetSystemProxyEnabled() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = SetSystemProxyEnabledRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = Response.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/SetSystemProxyEnabled", protoAdapter, protoAdapter2));
    }

    /**
     * The request type here is TrafficMonitorConfig itself rather than a separate request wrapper.
     */
    @Override
    public GrpcCall SetTrafficMonitorConfig() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = TrafficMonitorConfig.ADAPTER;
        ProtoAdapter protoAdapter2 = Response.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/SetTrafficMonitorConfig", protoAdapter, protoAdapter2));
    }

    /**
     * SetupRequest goes in and the shared Response comes out.
     */
    @Override
    public GrpcCall Setup() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = SetupRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = Response.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Setup", protoAdapter, protoAdapter2));
    }

    /**
     * Uses /hcore.Core/Start; see Restart for the shared adapters.
     */
    @Override
    public GrpcCall Start() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = StartRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = CoreInfoResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Start", protoAdapter, protoAdapter2));
    }

    /**
     * Same StartRequest to CoreInfoResponse pairing as Start, but on the StartService path.
     */
    @Override
    public GrpcCall StartService() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = StartRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = CoreInfoResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/StartService", protoAdapter, protoAdapter2));
    }

    /**
     * Stop needs no request data, so its request adapter is Empty while the reply is still a
     * CoreInfoResponse.
     */
    @Override
    public GrpcCall Stop() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = Empty.ADAPTER;
        ProtoAdapter protoAdapter2 = CoreInfoResponse.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/Stop", protoAdapter, protoAdapter2));
    }

    /**
     * UrlTestRequest goes in and Response comes out.
     */
    @Override
    public GrpcCall UrlTest() {
        GrpcClient grpcClient = this.client;
        ProtoAdapter protoAdapter = UrlTestRequest.ADAPTER;
        ProtoAdapter protoAdapter2 = Response.ADAPTER;
        Intrinsics.checkNotNullParameter(protoAdapter, "requestAdapter");
        Intrinsics.checkNotNullParameter(protoAdapter2, "responseAdapter");
        return grpcClient.newCall(new GrpcMethod("/hcore.Core/UrlTest", protoAdapter, protoAdapter2));
    }
}
