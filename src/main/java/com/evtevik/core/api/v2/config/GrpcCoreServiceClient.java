package com.evtevik.core.api.v2.config;

import rpc.ProtoHashUtil;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.Q_2;

public final class GrpcCoreServiceClient implements CoreServiceClient {
    private final GrpcClient client;

    /**
     * The given client backs both calls; nothing here builds or closes it.
     */
    public GrpcCoreServiceClient(GrpcClient client) {
        this.client = client;
    }

    @Override
    public GrpcCall ParseConfig() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }

    @Override
    public GrpcCall GenerateFullConfig() {
        return ProtoHashUtil.newCall((Q_2) this.client);
    }
}
