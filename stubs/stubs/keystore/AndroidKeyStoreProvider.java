// Stand-in for a device's AndroidKeyStore, which Robolectric lacks: a JCA provider named
// "AndroidKeyStore" serving the KeyStore and the EC KeyPairGenerator. Keys are real EC keys made by the
// host's own providers, kept in a process-wide map. This "device" has no StrongBox, so a StrongBox-backed
// request fails as on such a device.
package stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends Provider {
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();
    private static final List<String> P256_NAMES = List.of("secp256r1", "p-256", "prime256v1", "1.2.840.10045.3.1.7");

    private AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Stand-in for a device's AndroidKeyStore");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyPairGenerator", "EC", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Adds the provider once; one left by another class loader (another Robolectric sandbox) is replaced. */
    public static synchronized void install() {
        Provider present = Security.getProvider("AndroidKeyStore");
        if (present instanceof AndroidKeyStoreProvider) {
            return;
        }
        if (present != null) {
            Security.removeProvider("AndroidKeyStore");
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            AlgorithmParameterSpec curve = keySpec.getAlgorithmParameterSpec();
            // Only P-256, under any of four names matched in lower case, is accepted; the real
            // AndroidKeyStore also makes P-224, P-384 and P-521 keys.
            if (!(curve instanceof ECGenParameterSpec)
                    || !P256_NAMES.contains(((ECGenParameterSpec) curve).getName().toLowerCase())) {
                throw new InvalidAlgorithmParameterException("only EC P-256 keys are supported");
            }
            spec = keySpec;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            if (spec.isStrongBoxBacked()) {
                throw new StrongBoxUnavailableException("this device has no StrongBox");
            }
            try {
                // The host's own EC generator (Conscrypt under Robolectric, SunEC on a plain JVM); this
                // provider is added last, so it is never the one picked here.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                // Only the alias and curve of the spec are used; purposes, digests and
                // authentication rules that the real AndroidKeyStore enforces on key use are
                // ignored.
                generator.initialize(spec.getAlgorithmParameterSpec());
                // The private key is an ordinary software key whose getEncoded gives its bytes,
                // while an AndroidKeyStore private key gives null.
                KeyPair pair = generator.generateKeyPair();
                KEYS.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new java.security.ProviderException(e);
            }
        }
    }

    /** The self-contained certificate a key store entry answers with: it only carries the public key. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }

        @Override
        public byte[] getEncoded() throws CertificateEncodingException {
            // The real AndroidKeyStore answers with a self-signed X.509 certificate that can be
            // encoded and verified; this one throws on both.
            throw new CertificateEncodingException("the stand-in certificate has no encoding");
        }

        @Override
        public void verify(PublicKey key) throws CertificateException {
            throw new CertificateException("the stand-in certificate is not signed");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws CertificateException {
            verify(key);
        }

        @Override
        public String toString() {
            return "KeyCertificate[" + publicKey + "]";
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the device's store is always there; nothing to read
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null here; the real store returns the entry's creation date.
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // The real AndroidKeyStore can import keys and trusted certificates; here any such
            // store call throws.
            throw new KeyStoreException("keys are only made by the AndroidKeyStore KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("keys are only made by the AndroidKeyStore KeyPairGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificate entries are not supported");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // the device's store persists by itself
        }
    }
}
