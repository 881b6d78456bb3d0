/*
 * Tests the generated Wire gRPC clients, messages and enums under Robolectric. The first test
 * serves gRPC frames from MockWebServer over cleartext HTTP/2. It checks each client method's
 * path, the request bytes of a unary call and the reads of a streaming call. The second test
 * round-trips messages through encode, decode and Parcel while keeping unknown fields. The third
 * checks each enum's fromValue and adapter against its constants and rejects values outside them.
 */
package com.evtevik.core.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;
import com.evtevik.core.api.extension.*;
import com.evtevik.core.api.v2.config.*;
import com.evtevik.core.api.v2.hcommon.Empty;
import com.evtevik.core.api.v2.hcommon.ResponseCode;
import com.evtevik.core.api.v2.hcore.*;
import com.squareup.wire.*;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The core's gRPC clients (each method's path, unary and streaming calls), their messages and wire enums. */
@RunWith(RobolectricTestRunner.class)
public class GrpcClientTest {
    /**
     * Prior-knowledge HTTP/2 lets client and server speak h2 without TLS, which gRPC needs here
     * since MockWebServer is not given TLS.
     */
    private static final List<okhttp3.Protocol> H2 = Arrays.asList(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE);
    private static final ByteString UNKNOWN = ByteString.of((byte) 0x98, (byte) 0x06, (byte) 0x2A); // tag 99 = 42

    private static <T> MockResponse grpc(ProtoAdapter<T> adapter, List<T> messages) {
        Buffer body = new Buffer();
        for (T m : messages) {
            byte[] b = adapter.encode(m);
            // Frames each message as gRPC does: a zero compression-flag byte, then a 4-byte
            // big-endian length, then the encoded bytes. A 3-byte message, for example, is
            // preceded by 00 00000003.
            body.writeByte(0).writeInt(b.length).write(b);
        }
        // grpc-status 0 in the trailers marks the call as successful, so the client returns the
        // messages instead of an error.
        return new MockResponse().setHeader("content-type", "application/grpc").setBody(body)
                .setTrailers(Headers.of("grpc-status", "0"));
    }

    @Test
    public void callsCarryTheirPathsAndRoundTripOnLoopback() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setProtocols(H2);
        // Queued responses are served in order: the certificate answers the unary call, then the
        // two log messages feed the stream.
        CertificateResponse cert = new CertificateResponse(ByteString.encodeUtf8("DER"), "http://probe", "ab:cd", ByteString.EMPTY);
        server.enqueue(grpc(CertificateResponse.ADAPTER, List.of(cert)));
        List<LogMessage> logs = List.of(new LogMessage(ByteString.of((byte) 8, (byte) 1)), new LogMessage(UNKNOWN));
        server.enqueue(grpc(LogMessage.ADAPTER, logs));
        server.start();
        GrpcClient grpc = new GrpcClient.Builder().client(new OkHttpClient.Builder().protocols(H2).build())
                .baseUrl(server.url("/")).minMessageToCompress(Long.MAX_VALUE).build();

        // Each row holds the client instance, its interface, the path prefix, and how many methods
        // the interface must declare.
        Object[][] clients = {
            {new GrpcCoreClient(grpc), CoreClient.class, "/hcore.Core/", 21},
            {new GrpcCoreServiceClient(grpc), CoreServiceClient.class, "/config.CoreService/", 2},
            {new GrpcExtensionHostServiceClient(grpc), ExtensionHostServiceClient.class, "/extension.ExtensionHostService/", 6}};
        for (Object[] c : clients) {
            Method[] methods = ((Class<?>) c[1]).getDeclaredMethods();
            assertEquals(c[3], methods.length);
            for (Method m : methods) {
                // Each interface method takes no arguments and only builds a call object; nothing
                // is sent yet.
                Object call = m.invoke(c[0]);
                GrpcMethod<?, ?> method = call instanceof GrpcCall
                        ? ((GrpcCall<?, ?>) call).getMethod() : ((GrpcStreamingCall<?, ?>) call).getMethod();
                // The path is the prefix plus the method name, for example
                // /hcore.Core/GetCACertificate.
                assertEquals(c[2] + m.getName(), method.getPath());
            }
        }

        GrpcCoreClient core = new GrpcCoreClient(grpc);
        assertEquals(cert, core.GetCACertificate().executeBlocking(new Empty()));
        RecordedRequest unary = server.takeRequest();
        assertEquals("/hcore.Core/GetCACertificate", unary.getPath());
        assertEquals("0000000000", unary.getBody().readByteString().hex()); // one uncompressed, empty Empty

        Pair<MessageSink<Object>, MessageSource<Object>> stream = core.LogListener().executeBlocking();
        stream.getFirst().write(new Empty());
        stream.getFirst().close();
        // The second message, made only of unknown bytes, still reads back equal to what was sent.
        assertEquals(logs.get(0), stream.getSecond().read());
        assertEquals(logs.get(1), stream.getSecond().read());
        // null marks the end of the stream once both frames have been read.
        assertNull(stream.getSecond().read());
        assertEquals("/hcore.Core/LogListener", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void messagesEncodeDecodeAndParcelKeepingUnknownFields() throws Exception {
        // Nested message used as a field of the outer OutboundInfo, so nested encoding and
        // parcelling are covered too.
        OutboundInfo inner = new OutboundInfo("us-1", "vless", null, 120, new IpInfo(ByteString.of((byte) 8, (byte) 7)),
                true, false, null, true, true, 443, "h", "US 1", 1L, 2L, "", ByteString.EMPTY);
        List<Message<?, ?>> messages = List.of(
            new OutboundInfo("auto", "urltest", Instant.ofEpochSecond(1700000000L, 5), -1, null, false, true, inner,
                    false, true, 0, "", "Auto", 10L, 20L, "US 1", ByteString.EMPTY),
            new TrafficLogEntry(1L, "GET", "h", "/p", 443, "h2", 10L, 20L, 200, "text/html", "h", "com.app", 30, true,
                    UNKNOWN, ByteString.EMPTY, UNKNOWN, UNKNOWN, "GET h/p 200", ByteString.EMPTY),
            new CertificateResponse(ByteString.encodeUtf8("DER"), "http://probe", "ab:cd", ByteString.EMPTY),
            new ChangeVault1SettingsRequest("{\"a\":1}", ByteString.EMPTY));
        for (Message<?, ?> m : messages) {
            ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) m.adapter();
            byte[] bytes = adapter.encode(m);
            Buffer forward = new Buffer();
            // Writing through ProtoWriter must give the same bytes as encode(), and encodedSize
            // must match their length.
            adapter.encode(new ProtoWriter(forward), m);
            assertArrayEquals(bytes, forward.readByteArray());
            assertEquals(bytes.length, adapter.encodedSize(m));
            assertEquals(m, adapter.decode(bytes));

            // Appending the unknown field to valid bytes must keep it in unknownFields, and
            // re-encoding must reproduce the exact input.
            Buffer withUnknown = new Buffer().write(bytes).write(UNKNOWN);
            ByteString all = withUnknown.snapshot();
            Message<?, ?> decoded = (Message<?, ?>) adapter.decode(withUnknown);
            assertEquals(UNKNOWN, decoded.unknownFields());
            assertEquals(all, ByteString.of(adapter.encode(decoded)));

            Parcel parcel = Parcel.obtain();
            ((Parcelable) decoded).writeToParcel(parcel, 0);
            // Rewinds to the start before reading back.
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) m.getClass().getField("CREATOR").get(null);
            assertEquals(decoded, creator.createFromParcel(parcel));
            parcel.recycle();
        }
        // identity values are omitted and decode back from nothing
        ChangeVault1SettingsRequest empty = new ChangeVault1SettingsRequest("", ByteString.EMPTY);
        // With an empty string and no unknown fields, every field is at its default, so the
        // encoding is zero bytes.
        assertEquals(0, ChangeVault1SettingsRequest.ADAPTER.encode(empty).length);
        assertEquals(empty, ChangeVault1SettingsRequest.ADAPTER.decode(new byte[0]));
    }

    @Test
    public void wireEnumsDecodeTheirNumbersAndRejectUnknownOnes() throws Exception {
        for (Class<?> c : Arrays.asList(CoreStates.class, LogLevel.class, LogType.class, MessageType.class, SetupMode.class,
                ResponseCode.class, Network.class, Outbound.class, com.evtevik.core.api.v2.config.Protocol.class,
                ExtensionResponseType.class)) {
            Method fromValue = c.getMethod("fromValue", int.class);
            ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) c.getField("ADAPTER").get(null);
            // Tracks the largest value among the constants, so that max + 1 matches none of them.
            int max = 0;
            for (Object k : c.getEnumConstants()) {
                int v = ((WireEnum) k).getValue();
                max = Math.max(max, v);
                assertSame(k, fromValue.invoke(null, v));
                assertSame(k, adapter.decode(adapter.encode(k)));
            }
            // Value 0 must map to the adapter's identity, which decoding an absent field yields.
            // The class name labels the failure.
            assertSame(c.getSimpleName(), fromValue.invoke(null, 0), adapter.getIdentity());
            assertNull(fromValue.invoke(null, max + 1));
            assertNull(fromValue.invoke(null, -1));
            // An int32 carrying max + 1 makes the enum adapter throw instead of returning null.
            byte[] unknown = ProtoAdapter.INT32.encode(max + 1);
            assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> adapter.decode(unknown));
        }
    }
}
