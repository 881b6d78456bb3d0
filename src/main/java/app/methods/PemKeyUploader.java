package app.methods;

import java.util.Map;

/**
 * Imports the PEM string from the call's "pem" argument and replies with whether the import
 * succeeded.
 */
public final class PemKeyUploader extends I4.h_2 implements P4.p_2 {
    public final q4.o_2 call;
    public final KeyImporter keyStore;
    public final p4.n_2 result;

    public PemKeyUploader(p4.n_2 resultCallback, q4.o_2 methodCall, KeyImporter keyImporter, G4.d_2 continuation) {
        super(2, continuation);
        this.result = resultCallback;
        this.call = methodCall;
        this.keyStore = keyImporter;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        a5.t_2 scope = (a5.t_2) coroutineScope;
        PemKeyUploader uploader = (PemKeyUploader) h((G4.d_2) continuation, scope);
        C4.l_2 unit = C4.l_2.a;
        uploader.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new PemKeyUploader(this.result, this.call, this.keyStore, continuation);
    }

    @Override
    public final Object l(Object obj) {
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        p4.n_2 resultCallback = this.result;
        q4.o_2 methodCall = this.call;
        KeyImporter keyImporter = this.keyStore;
        try {
            Object arguments = methodCall.b;
            String str = null;
            // Non-map arguments, a missing key, or a non-string "pem" value all become the empty
            // string, so the reply is false rather than an exception.
            Map map = arguments instanceof Map ? (Map) arguments : null;
            Object pemValue = map != null ? map.get("pem") : null;
            if (pemValue instanceof String) {
                str = (String) pemValue;
            }
            if (str == null) {
                str = "";
            }
            // An empty PEM is rejected without trying to import it.
            Boolean imported = Boolean.valueOf(str.length() > 0 && KeyImporter.importKey(keyImporter, str));
            resultCallback.c(imported);
        } catch (Throwable th) {
            // Any throwable from the import or the reply goes to d2.g_2.a, and no result is sent
            // for that call.
            d2.g_2.a(th);
        }
        return C4.l_2.a;
    }
}
