/*
 * Implements the config client on a Wire GrpcClient. Each method pairs a remote method path with
 * its request and response adapters and returns a new call without sending it.
 */
package com.evtevik.core.api.v2.config;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;
import com.evtevik.core.api.v2.hcommon.Empty;
import com.evtevik.core.api.v2.hcommon.Response;
import com.evtevik.core.api.v2.hcore.ParseRequest;
import com.evtevik.core.api.v2.hcore.ParseResponse;

public final class GrpcCoreServiceClient implements CoreServiceClient {
    private final GrpcClient client;

    public GrpcCoreServiceClient(GrpcClient client) {
        this.client = client;
    }

    @Override
    public GrpcCall ParseConfig() {
        return this.client.newCall(new GrpcMethod("/config.CoreService/ParseConfig", ParseRequest.ADAPTER, ParseResponse.ADAPTER));
    }

    @Override
    public GrpcCall GenerateFullConfig() {
        // This call takes no input, so the request side uses the Empty adapter.
        return this.client.newCall(new GrpcMethod("/config.CoreService/GenerateFullConfig", Empty.ADAPTER, Response.ADAPTER));
    }
}
