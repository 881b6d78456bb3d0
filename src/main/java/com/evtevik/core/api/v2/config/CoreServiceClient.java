/*
 * Declares the two config gRPC calls, each returning an unsent Wire call.
 */
package com.evtevik.core.api.v2.config;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface CoreServiceClient extends Service {
    GrpcCall ParseConfig();

    GrpcCall GenerateFullConfig();
}
