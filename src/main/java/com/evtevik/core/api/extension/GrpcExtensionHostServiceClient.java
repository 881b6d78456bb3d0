package com.evtevik.core.api.extension;

import rpc.ProtoHashUtil;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Q_2;

import streaming.StreamingCall;

public final class GrpcExtensionHostServiceClient implements ExtensionHostServiceClient {
    private final GrpcClient client;

    /**
     * The client is kept for every call this object makes; one instance serves all six methods.
     */
    public GrpcExtensionHostServiceClient(GrpcClient client) {
        this.client = client;
    }

    @Override
    public GrpcStreamingCall Connect() {
        // A new call is built on every invocation, pairing ExtensionRequest for outgoing messages
        // with ExtensionResponse for incoming ones.
        return new StreamingCall((Q_2) this.client, new GrpcMethod("/extension.ExtensionHostService/Connect", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall Close() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }

    @Override
    public GrpcCall GetUI() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }

    @Override
    public GrpcCall EditExtension() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }

    @Override
    public GrpcCall SubmitForm() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }

    @Override
    public GrpcCall ListExtensions() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }
}
