// Stand-in for the Go core's (gomobile-built, not served) Vault1DeviceSigner interface: the app hands
// the core an object that reads and signs with the device key.
package com.evtevik.core.mobile;

public interface Vault1DeviceSigner {
    byte[] devicePublicKey() throws Exception;

    byte[] deviceSignDigest(byte[] digest) throws Exception;
}
