/*
 * Tests the device-key and gRPC-key host calls. The device public key is one stable P-256 key in
 * X.509 form, and its private half signs a fixed prefix plus the token. After setup and start, the
 * core's server key is available as PEM; client PEM keys are accepted, bad input gives error codes
 * or false, and core log lines reach a listener.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceKeyTest {
    /**
     * 43 characters, all from the URL-safe base64 alphabet.
     */
    private static final String TOKEN = "AbCdEfGhIjKlMnOpQrStUvWxYz0123456789-_abcde";

    /**
     * Accepts base64 broken into lines, as PEM bodies are, because the MIME decoder skips
     * characters outside the alphabet.
     */
    private static PublicKey x509(String base64) throws Exception {
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
    }

    /** Sets up and starts the service as the UI does and waits until it runs. */
    private static AndroidHost started() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AndroidHost host = new AndroidHost();
        List<Object> status = Collections.synchronizedList(new ArrayList<>());
        // A synchronized list, because the wait condition reads it while status events are being
        // added.
        host.dart.listen("codes.greenstudio.vault1/service.status", null, status);
        File config = File.createTempFile("config", ".json");
        config.deleteOnExit();
        assertEquals(true, host.call("setup", null).result());
        Map<String, Object> start = new HashMap<>(Map.of("path", config.getPath(), "name", "home", "grpcPort", 17078));
        assertEquals(true, host.call("start", start).result());
        // Waits up to 10_000 for a Started event, then asserts it, printing every event received
        // if it is missing.
        host.run(() -> status.contains(Map.of("status", "Started")), 10_000);
        assertTrue(status.toString(), status.contains(Map.of("status", "Started")));
        return host;
    }

    @Test
    public void devicePublicKeyIsOneP256Key() throws Exception {
        AndroidHost host = new AndroidHost();
        String first = (String) host.call("vault1DevicePublicKey", null).result();
        ECPublicKey key = (ECPublicKey) x509(first);
        // A 256-bit field size marks a P-256 key; the second call must return the same encoding,
        // so the key is not regenerated on each call.
        assertEquals(256, key.getParams().getCurve().getField().getFieldSize());
        assertEquals(first, host.call("vault1DevicePublicKey", null).result());
    }

    @Test
    public void activationSignatureVerifiesWithDeviceKey() throws Exception {
        AndroidHost host = new AndroidHost();
        PublicKey key = x509((String) host.call("vault1DevicePublicKey", null).result());
        String signed = (String) host.call("vault1SignActivation", TOKEN).result();
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        // The signed bytes are the prefix line plus the token in UTF-8; the reply is standard
        // base64, not URL-safe.
        verifier.update(("Vault1 activation v1\n" + TOKEN).getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed)));
    }

    @Test
    public void serverPublicKeyIsCorePemAfterStart() throws Exception {
        // This needs started(), because before setup the core has no server key.
        String pem = (String) started().call("get_grpc_server_public_key", null).result();
        assertTrue(pem, pem.startsWith("-----BEGIN PUBLIC KEY-----\n") && pem.endsWith("-----END PUBLIC KEY-----\n"));
        // Stripping the marker lines leaves base64 with newlines, which x509 can decode.
        assertTrue(x509(pem.replaceAll("-----[A-Z ]+-----", "")) instanceof ECPublicKey);
    }

    @Test
    public void clientPublicKeyIsTakenByCore() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        // The MIME encoder wraps the body into several lines, so the call must accept a multi-line
        // PEM.
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
        assertEquals(true, new AndroidHost().call("add_grpc_client_public_key", Map.of("pem", pem)).result());
    }

    @Test
    public void badInputsAreRefused() throws Exception {
        AndroidHost host = new AndroidHost();
        // As in a fresh process, the core has not been set up: it has no server key yet.
        java.lang.reflect.Field serverKey = com.evtevik.core.mobile.Mobile.class.getDeclaredField("serverKeyPair");
        serverKey.setAccessible(true);
        serverKey.set(null, null);
        assertEquals("SERVER_PUBLIC_KEY", host.call("get_grpc_server_public_key", null).errorCode());
        // Requested first, so that a device key exists before the signing calls below.
        host.call("vault1DevicePublicKey", null);
        // Dropping the first character and adding = keeps the length at 43, yet the token is
        // refused, as a missing token is.
        assertEquals("VAULT1_DEVICE_KEY", host.call("vault1SignActivation", TOKEN.substring(1) + "=").errorCode());
        assertEquals("VAULT1_DEVICE_KEY", host.call("vault1SignActivation", null).errorCode());
        // Bad client PEM input gives false, not an error code.
        assertEquals(false, host.call("add_grpc_client_public_key", Map.of("pem", "")).result());
        assertEquals(false, host.call("add_grpc_client_public_key", null).result());
    }

    @Test
    public void logsListenerGetsCoreLinesAfterStart() throws Exception {
        AndroidHost host = started();
        List<Object> logs = Collections.synchronizedList(new ArrayList<>());
        host.dart.listen("codes.greenstudio.vault1/service.logs", null, logs);
        // The listener joins after start, yet the earlier lines arrive as a single event that
        // holds them all in one list.
        host.run(() -> !logs.isEmpty(), 1000);
        assertEquals(1, logs.size());
        List<?> lines = (List<?>) logs.get(0);
        for (String line : List.of("core set up in ", "core started")) {
            assertTrue(lines.toString(), lines.stream().anyMatch(logged -> ((String) logged).startsWith(line)));
        }
    }
}
