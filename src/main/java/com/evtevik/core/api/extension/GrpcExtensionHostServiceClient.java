/*
 * Implements the extension host client on a Wire GrpcClient by building one GrpcMethod per call.
 * Each GrpcMethod names the remote method by its gRPC path, with the adapters that encode the
 * request and decode the reply. Nothing is sent here: each method only returns a new call object,
 * which the caller then executes.
 */
package com.evtevik.core.api.extension;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.squareup.wire.GrpcStreamingCall;
import com.evtevik.core.api.v2.hcommon.Empty;
import com.evtevik.core.api.v2.hcommon.Response;

public final class GrpcExtensionHostServiceClient implements ExtensionHostServiceClient {
    private final GrpcClient client;

    public GrpcExtensionHostServiceClient(GrpcClient client) {
        this.client = client;
    }

    @Override
    public GrpcStreamingCall Connect() {
        // In this streaming call both directions carry ExtensionRequest and ExtensionResponse
        // messages, the same adapters the unary calls below use.
        return this.client.newStreamingCall(new GrpcMethod("/extension.ExtensionHostService/Connect", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall Close() {
        return this.client.newCall(new GrpcMethod("/extension.ExtensionHostService/Close", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall GetUI() {
        return this.client.newCall(new GrpcMethod("/extension.ExtensionHostService/GetUI", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall EditExtension() {
        return this.client.newCall(new GrpcMethod("/extension.ExtensionHostService/EditExtension", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall SubmitForm() {
        return this.client.newCall(new GrpcMethod("/extension.ExtensionHostService/SubmitForm", ExtensionRequest.ADAPTER, ExtensionResponse.ADAPTER));
    }

    @Override
    public GrpcCall ListExtensions() {
        // Unlike the others, this call takes an Empty request and returns the shared Response
        // type.
        return this.client.newCall(new GrpcMethod("/extension.ExtensionHostService/ListExtensions", Empty.ADAPTER, Response.ADAPTER));
    }
}
