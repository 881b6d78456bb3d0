/*
 * Keeps one EC P-256 signing key in the Android keystore under a fixed alias. devicePublicKey
 * creates the key on first use, asking for StrongBox hardware where the API level allows and
 * falling back to an ordinary keystore key when StrongBox is unavailable, then returns its encoded
 * public key. deviceSignDigest signs a 32-byte digest with raw ECDSA and never creates the key, so
 * it fails until the alias exists. signActivation checks a token, hashes it behind a fixed label
 * and passes the digest to deviceSignDigest. The class also serves as an event-channel stream
 * handler that sends ActivityHolder's queue once per listen.
 */
package app.methods;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;

import com.evtevik.core.mobile.Vault1DeviceSigner;

import app.util.ActivityHolder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.LinkedList;
import java.util.regex.Pattern;

public final class DeviceKeySigner implements Vault1DeviceSigner, io.flutter.plugin.common.EventChannel.StreamHandler {
    public static final DeviceKeySigner instance = new DeviceKeySigner();

    /**
     * Builds a sign-only key spec on curve secp256r1 that allows unhashed and SHA-256 digests; the
     * generated pair is stored in AndroidKeyStore under the alias, so the returned pair is not
     * kept.
     */
    public static void generateKey(boolean strongBox) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenParameterSpec.Builder algorithmParameterSpec = new KeyGenParameterSpec.Builder("vault1.device.ecdsa.v1", KeyProperties.PURPOSE_SIGN).setDigests("NONE", "SHA-256").setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"));
        // StrongBox is requested only on API 28 and up and only when asked; without StrongBox
        // hardware, generation then throws StrongBoxUnavailableException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && strongBox) {
            algorithmParameterSpec.setIsStrongBoxBacked(true);
        }
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
        keyPairGenerator.initialize(algorithmParameterSpec.build());
        keyPairGenerator.generateKeyPair();
    }

    @Override
    public final byte[] devicePublicKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore;
        // Check and create run under the instance lock so two concurrent first calls don't both
        // generate a key for the alias.
        synchronized (this) {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore is loaded with null because it takes no stream or password.
            keyStore.load(null);
            if (!keyStore.containsAlias("vault1.device.ecdsa.v1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        // The first attempt asks for StrongBox; if the device lacks it, the catch
                        // retries with a plain keystore key.
                        generateKey(true);
                    } catch (StrongBoxUnavailableException e) {
                        generateKey(false);
                    }
                } else {
                    generateKey(false);
                }
            }
        }
        // A missing certificate, public key or encoding all end in the IllegalStateException below
        // rather than a null return.
        Certificate certificate = keyStore.getCertificate("vault1.device.ecdsa.v1");
        Key publicKey = certificate != null ? certificate.getPublicKey() : null;
        byte[] encoded = publicKey != null ? publicKey.getEncoded() : null;
        if (encoded != null) {
            return encoded;
        }
        throw new IllegalStateException("Vault1 device key is unavailable");
    }

    @Override
    public final byte[] deviceSignDigest(byte[] digest) throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, SignatureException, UnrecoverableKeyException, CertificateException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digest, "digest");
        // Only 32 bytes, the size of a SHA-256 digest, are accepted, because NONEwithECDSA signs
        // the bytes as given without hashing them.
        if (digest.length != 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Keystore keys are looked up by alias with no password; an absent alias or a non-private
        // key counts as unavailable.
        Key key = keyStore.getKey("vault1.device.ecdsa.v1", null);
        PrivateKey privateKey = key instanceof PrivateKey ? (PrivateKey) key : null;
        if (privateKey == null) {
            throw new IllegalStateException("Vault1 device key is unavailable");
        }
        Signature signature = Signature.getInstance("NONEwithECDSA");
        signature.initSign(privateKey);
        signature.update(digest);
        byte[] sign = signature.sign();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sign, "run(...)");
        return sign;
    }

    public final byte[] signActivation(String token) throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, SignatureException, UnrecoverableKeyException, CertificateException {
        // The whole token must be exactly 43 characters of letters, digits, underscore or hyphen;
        // anything else throws before hashing.
        Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{43}");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(token).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The hashed bytes are the label line, its newline, then the token, all UTF-8; SHA-256 of
        // them gives the 32 bytes deviceSignDigest requires.
        byte[] bytes = "Vault1 activation v1\n".concat(token).getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] digest = messageDigest.digest(bytes);
        kotlin.jvm.internal.Intrinsics.checkNotNull(digest);
        return deviceSignDigest(digest);
    }

    /**
     * Nothing to release, since onListen registers no ongoing source.
     */
    @Override
    public final void onCancel(Object obj) {
    }

    @Override
    public final void onListen(Object obj, io.flutter.plugin.common.EventChannel.EventSink sink) {
        // The queue goes out as a single event; later changes to it are not pushed to the sink.
        LinkedList queue = ActivityHolder.get().queue;
        sink.success(queue);
    }
}
