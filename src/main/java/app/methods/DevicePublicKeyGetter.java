package app.methods;

import android.util.Base64;

/**
 * Replies with the device public key or with a signature over the string argument, both
 * Base64-encoded.
 */
public final class DevicePublicKeyGetter extends I4.h_2 implements P4.p_2 {
    public final q4.o_2 call;
    public final p4.n_2 result;

    public DevicePublicKeyGetter(G4.d_2 continuation, p4.n_2 resultCallback, q4.o_2 methodCall) {
        super(2, continuation);
        this.call = methodCall;
        this.result = resultCallback;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        a5.t_2 scope = (a5.t_2) coroutineScope;
        DevicePublicKeyGetter getter = (DevicePublicKeyGetter) h((G4.d_2) continuation, scope);
        C4.l_2 unit = C4.l_2.a;
        getter.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        // Unlike the other handlers, the continuation comes first in this constructor.
        return new DevicePublicKeyGetter(continuation, this.result, this.call);
    }

    @Override
    public final Object l(Object obj) {
        p4.n_2 resultCallback = this.result;
        q4.o_2 methodCall = this.call;
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        try {
            boolean isDeviceKeyRequest = Q4.h_2.a(methodCall.a, "vault1DevicePublicKey");
            DeviceKeySigner deviceKeySigner = DeviceKeySigner.instance;
            byte[] keyBytes;
            // The device key method returns the public key; any other method signs its string argument.
            if (isDeviceKeyRequest) {
                keyBytes = deviceKeySigner.devicePublicKey();
            } else {
                Object arguments = methodCall.b;
                String str = arguments instanceof String ? (String) arguments : null;
                // A missing or non-string argument is signed as the empty string.
                keyBytes = deviceKeySigner.signActivation(str == null ? "" : str);
            }
            // Flag 2 is Base64.NO_WRAP, so the reply has no line breaks.
            resultCallback.c(Base64.encodeToString(keyBytes, 2));
        } catch (Exception unused) {
            // Only Exception is caught. The caller gets the code VAULT1_DEVICE_KEY with no
            // details, and Errors still propagate.
            resultCallback.b("VAULT1_DEVICE_KEY", "Vault1 device key is unavailable", null);
        }
        return C4.l_2.a;
    }
}
