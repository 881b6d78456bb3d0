// Stand-in for the Go core's (gomobile-built, not served) Mobile entry points: it checks and keeps
// what it is given, generates a real EC P-256 key for its gRPC server and parses client keys for real.
package com.evtevik.core.mobile;

import com.evtevik.core.libbox.InterfaceUpdateListener;
import com.evtevik.core.libbox.PlatformInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mobile {
    private static final Pattern PEM =
            Pattern.compile("\\s*-----BEGIN PUBLIC KEY-----([A-Za-z0-9+/=\\s]+)-----END PUBLIC KEY-----\\s*");

    private static Vault1DeviceSigner deviceSigner;
    private static PlatformInterface platform;
    private static KeyPair serverKeyPair;
    private static boolean started;
    private static String defaultInterface;
    private static final List<PublicKey> clientKeys = new ArrayList<>();

    private Mobile() {
    }

    public static synchronized void setVault1DeviceSigner(Vault1DeviceSigner signer) {
        deviceSigner = signer;
    }

    public static synchronized void setup(String baseDir, String workingDir, String tempDir, long maxApiVersion,
            String listenAddress, String secret, boolean debug, PlatformInterface platform) throws Exception {
        if (platform == null) {
            throw new Exception("platform interface is required");
        }
        int colon = listenAddress == null ? -1 : listenAddress.lastIndexOf(':');
        if (colon <= 0 || !listenAddress.substring(colon + 1).matches("\\d{1,5}")
                || Integer.parseInt(listenAddress.substring(colon + 1)) > 65535) {
            throw new Exception("invalid listen address: " + listenAddress);
        }
        if (workingDir == null || workingDir.isEmpty()) {
            throw new Exception("working directory is required");
        }
        File dir = new File(workingDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new Exception("cannot create working directory " + workingDir);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        serverKeyPair = generator.generateKeyPair();
        Mobile.platform = platform;
        started = false;
        defaultInterface = null;
        platform.startDefaultInterfaceMonitor(new InterfaceUpdateListener() {
            @Override
            public void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive,
                    boolean isConstrained) {
                synchronized (Mobile.class) {
                    defaultInterface = interfaceName;
                }
            }
        });
        platform.writeLog("core set up in " + workingDir + ", gRPC listening on " + listenAddress);
    }

    public static synchronized void start(String configPath, String configContent) throws Exception {
        if (platform == null) {
            throw new Exception("core is not set up");
        }
        started = true;
        platform.writeLog("core started" + (configPath == null || configPath.isEmpty() ? "" : " with " + configPath)
                + (defaultInterface == null || defaultInterface.isEmpty() ? "" : " on " + defaultInterface));
    }

    public static synchronized String getServerPublicKey() throws Exception {
        if (serverKeyPair == null) {
            throw new Exception("core is not set up");
        }
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(serverKeyPair.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----\n";
    }

    public static synchronized boolean addGrpcClientPublicKey(String pem) throws Exception {
        Matcher matcher = pem == null ? null : PEM.matcher(pem);
        if (matcher == null || !matcher.matches()) {
            return false;
        }
        byte[] der;
        try {
            der = Base64.getDecoder().decode(matcher.group(1).replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return false;
        }
        for (String algorithm : new String[] {"EC", "RSA"}) {
            try {
                clientKeys.add(KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(der)));
                return true;
            } catch (GeneralSecurityException | RuntimeException e) {
                // not a key of this algorithm; try the next
            }
        }
        return false;
    }
}
