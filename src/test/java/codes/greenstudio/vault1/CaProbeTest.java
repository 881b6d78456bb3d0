/*
 * Tests the vault1ProbeCaTrust host call against local HTTPS servers. While the client trusts the
 * server's certificate, a 200 reply whose body equals the fingerprint gives true; a different
 * body, a redirect or an untrusted certificate gives false. Bad arguments or a refused connection
 * give error code CA_PROBE, and none of them reaches the server. Each test swaps in a trusting
 * default SSL factory and restores the platform one afterwards.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.dart.DartSide;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaProbeTest {
    /**
     * 64 lowercase hex characters: sixteen, repeated four times.
     */
    private static final String FINGERPRINT = "0123456789abcdef".repeat(4);
    /**
     * Saved before setUp replaces it, so tearDown can restore the platform trust.
     */
    private final SSLSocketFactory platform = HttpsURLConnection.getDefaultSSLSocketFactory();
    // It names localhost too, so that only the code's own rule refuses that host.
    private final HeldCertificate trusted = new HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").build();
    private MockWebServer server;
    private AndroidHost host;

    @Before
    public void setUp() throws Exception {
        // The run trusts the server's certificate, as a device would trust an installed CA.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(trusted.certificate()).build().sslSocketFactory());
        server = serve(trusted);
        host = new AndroidHost();
    }

    @After
    public void tearDown() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(platform);
        server.shutdown();
    }

    @Test
    public void matchingFingerprintIsTrusted() {
        server.enqueue(new MockResponse().setBody(FINGERPRINT));
        assertEquals(true, probe(url(server), FINGERPRINT).result());
    }

    @Test
    public void otherBodyRedirectAndUntrustedCertificateAreFalse() throws Exception {
        // This body has the same length and alphabet as the fingerprint but a different value, so
        // the reply must actually match, not merely look like a fingerprint.
        server.enqueue(new MockResponse().setBody("f".repeat(64)));
        assertEquals(false, probe(url(server), FINGERPRINT).result());

        // Both the redirect's body and its target would match, but a 302 is not 200 and is not followed.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", url(server)).setBody(FINGERPRINT));
        server.enqueue(new MockResponse().setBody(FINGERPRINT));
        assertEquals(false, probe(url(server), FINGERPRINT).result());

        // This certificate is not in the trusted set, so the handshake fails and the probe returns
        // false rather than an error code.
        MockWebServer untrusted = serve(new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build());
        untrusted.enqueue(new MockResponse().setBody(FINGERPRINT));
        assertEquals(false, probe(url(untrusted), FINGERPRINT).result());
        untrusted.shutdown();
    }

    @Test
    public void badArgumentsAndIoErrorsReplyCaProbe() throws Exception {
        // The cases reuse the live server's port, so any that got through would be served and
        // counted.
        int port = server.getPort();
        int closed;
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so
        // connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        // A probe that wrongly got through would be answered with a match.
        server.enqueue(new MockResponse().setBody(FINGERPRINT));
        DartSide.Call missing = host.call("vault1ProbeCaTrust", Map.of("url", url(server)));
        assertEquals("CA_PROBE", missing.errorCode());
        // Each row breaks one rule: an unparsable URL, plain http, the localhost name, a path
        // outside /ca-trust/, a 63-character fingerprint, and a port with no listener.
        String[][] cases = {
                {"not a url", FINGERPRINT},
                {"http://127.0.0.1:" + port + "/ca-trust/x", FINGERPRINT},
                {"https://localhost:" + port + "/ca-trust/x", FINGERPRINT},
                {"https://127.0.0.1:" + port + "/other/x", FINGERPRINT},
                {url(server), FINGERPRINT.substring(1)},
                {"https://127.0.0.1:" + closed + "/ca-trust/x", FINGERPRINT},
        };
        for (String[] c : cases) {
            // The message names the row that failed.
            assertEquals(c[0] + " " + c[1], "CA_PROBE", probe(c[0], c[1]).errorCode());
        }
        // Zero requests shows that every refusal happened before anything reached the server.
        assertEquals(0, server.getRequestCount());
    }

    private DartSide.Call probe(String url, String fingerprint) {
        return host.call("vault1ProbeCaTrust", Map.of("url", url, "fingerprint", fingerprint));
    }

    private static MockWebServer serve(HeldCertificate certificate) throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /**
     * The accepted URL shape: https, the numeric loopback address and a path under /ca-trust/.
     */
    private static String url(MockWebServer server) {
        return "https://127.0.0.1:" + server.getPort() + "/ca-trust/x";
    }
}
