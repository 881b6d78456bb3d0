package app.methods;

import com.evtevik.core.mobile.Mobile;

/**
 * Hands a gRPC client's public key to the core.
 */
public final class KeyImporter {
    public static boolean importKey(KeyImporter importer, String pem) throws Exception {
        return Mobile.addGrpcClientPublicKey(pem);
    }
}
