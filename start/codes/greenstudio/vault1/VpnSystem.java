// The device's VPN system where Robolectric lacks it: the tun's addresses and routes, and
// establish(), which gives a pipe as the tun. The consent dialog's action is AndroidHost's to answer.
package codes.greenstudio.vault1;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class VpnSystem {
    public static final String CONFIRM = "vault1.host.VPN_CONFIRM";
    // The tun as the app got it, and the device's end of it.
    static ParcelFileDescriptor tun;
    static ParcelFileDescriptor tunPeer;

    @Implements(VpnService.Builder.class)
    public static final class ShadowBuilder {
        @RealObject
        private VpnService.Builder builder;

        // The device keeps the tun's addresses and routes; nothing here reads them.
        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            tunPeer = pipe[1];
            tun = pipe[0];
            return tun;
        }
    }
}
