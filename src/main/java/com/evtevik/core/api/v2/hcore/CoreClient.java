/*
 * Declares one factory method per remote operation of the core service, and each one returns a
 * call object for the caller to run rather than a result.
 */
package com.evtevik.core.api.v2.hcore;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Service;

public interface CoreClient extends Service {
    GrpcCall ChangeVault1Settings();

    /**
     * Methods typed GrpcStreamingCall are the streaming ones, and GrpcCoreClient gives every one
     * of them an Empty request adapter.
     */
    GrpcStreamingCall CoreInfoListener();

    GrpcCall GenerateWarpConfig();

    GrpcCall GetCACertificate();

    GrpcStreamingCall GetSystemInfo();

    GrpcCall GetSystemProxyStatus();

    GrpcStreamingCall GetTrafficLogStream();

    GrpcStreamingCall LogListener();

    GrpcStreamingCall MainOutboundsInfo();

    GrpcStreamingCall OutboundsInfo();

    GrpcCall Parse();

    GrpcCall Pause();

    GrpcCall Restart();

    GrpcCall SelectOutbound();

    GrpcCall SetSystemProxyEnabled();

    GrpcCall SetTrafficMonitorConfig();

    GrpcCall Setup();

    GrpcCall Start();

    GrpcCall StartService();

    GrpcCall Stop();

    GrpcCall UrlTest();
}
