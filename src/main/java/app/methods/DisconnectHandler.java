package app.methods;

import android.content.Intent;
import android.util.Log;

import codes.greenstudio.vault1.Application;
import codes.greenstudio.vault1.MainActivity;

import app.status.LifecycleState;
import app.util.ActivityHolder;
import app.util.AppContextHolder;

/**
 * Clears the start flags, broadcasts a close request, and replies true.
 */
public final class DisconnectHandler extends I4.h_2 implements P4.p_2 {
    public final p4.n_2 result;

    public DisconnectHandler(p4.n_2 resultCallback, G4.d_2 continuation) {
        super(2, continuation);
        this.result = resultCallback;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        a5.t_2 scope = (a5.t_2) coroutineScope;
        DisconnectHandler handler = (DisconnectHandler) h((G4.d_2) continuation, scope);
        C4.l_2 unit = C4.l_2.a;
        handler.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new DisconnectHandler(this.result, continuation);
    }

    @Override
    public final Object l(Object obj) {
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        p4.n_2 resultCallback = this.result;
        try {
            MainActivity mainActivity = MainActivity.INSTANCE;
            MainActivity mainActivity2 = ActivityHolder.get();
            // A service that is not Started only causes a warning. The flags are still cleared and
            // the broadcast is still sent.
            if (mainActivity2.statusState.d() != LifecycleState.Started) {
                Log.w("A/MethodHandler", "service is not running");
            }
            // ServiceRestarter skips starting when this flag is false, so a restart that runs
            // after this point on this activity does nothing.
            mainActivity2.readyToStart = false;
            // Both preferences are cleared before the broadcast, so they already read false when
            // the close request arrives.
            Prefs.setStartedByUser(false);
            Prefs.setStartingCoreOnStartingService(false);
            Log.i("A/MethodHandler", "stop requested; reason=explicit-disconnect");
            Application application = Application.INSTANCE;
            // Ask the running service, restricted to this app, to close.
            AppContextHolder.get().sendBroadcast(new Intent("example.vault1.SERVICE_CLOSE")
                    .setPackage(AppContextHolder.get().getPackageName()));
            // True only means the request was sent, not that a service was running or has stopped.
            resultCallback.c(Boolean.TRUE);
        } catch (Throwable th) {
            d2.g_2.a(th);
        }
        return C4.l_2.a;
    }
}
