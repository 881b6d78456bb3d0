/*
 * Declares the extension host gRPC calls. Each method yields a new Wire call object; Connect
 * streams and the rest are unary.
 */
package com.evtevik.core.api.extension;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Service;

/**
 * Client for the extension host gRPC service.
 */
public interface ExtensionHostServiceClient extends Service {
    GrpcStreamingCall Connect();

    GrpcCall Close();

    GrpcCall GetUI();

    GrpcCall EditExtension();

    GrpcCall SubmitForm();

    GrpcCall ListExtensions();
}
