package app.methods;

import com.evtevik.core.mobile.Mobile;

/**
 * Replies with whatever Mobile.getServerPublicKey returns, without checking it first.
 */
public final class ServerPublicKeyGetter extends I4.h_2 implements P4.p_2 {
    public final p4.n_2 result;

    public ServerPublicKeyGetter(p4.n_2 resultCallback, G4.d_2 continuation) {
        super(2, continuation);
        this.result = resultCallback;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        a5.t_2 scope = (a5.t_2) coroutineScope;
        ServerPublicKeyGetter getter = (ServerPublicKeyGetter) h((G4.d_2) continuation, scope);
        C4.l_2 unit = C4.l_2.a;
        getter.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new ServerPublicKeyGetter(this.result, continuation);
    }

    @Override
    public final Object l(Object obj) {
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        p4.n_2 resultCallback = this.result;
        try {
            resultCallback.c(Mobile.getServerPublicKey());
        } catch (Throwable th) {
            // On failure the throwable goes to d2.g_2.a, and this handler sends no reply.
            d2.g_2.a(th);
        }
        return C4.l_2.a;
    }
}
