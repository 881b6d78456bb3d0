// The device's VPN system, which Robolectric lacks: VpnService.prepare answers from the consent
// the user gave (AndroidHost answers the consent dialog), and establish() gives a pipe as the tun.
package codes.greenstudio.vault1;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

public final class VpnSystem {
    public static final String CONFIRM = "vault1.host.VPN_CONFIRM";
    static boolean consented;
    // The device's end of the tun.
    static ParcelFileDescriptor tunPeer;

    @Implements(VpnService.class)
    public static final class ShadowPrepare extends org.robolectric.shadows.ShadowService {
        @Implementation
        protected static Intent prepare(Context context) {
            return consented ? null : new Intent(CONFIRM);
        }

        @Resetter
        public static void reset() {
            consented = false;
        }
    }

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
            return pipe[0];
        }
    }
}
