package app.methods;

import android.content.Intent;

import codes.greenstudio.vault1.MainActivity;

import app.util.ServiceLauncher;

/**
 * Coroutine body that starts the service with the activity and intent captured at construction,
 * unless the activity has cleared readyToStart.
 */
public final class ServiceRestarter extends I4.h_2 implements P4.p_2 {
    public final MainActivity activity;
    public final Intent intent;

    public ServiceRestarter(MainActivity activity, Intent intent, G4.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        a5.t_2 scope = (a5.t_2) coroutineScope;
        // Each run gets a fresh copy bound to the given continuation, so the captured fields are
        // reused unchanged.
        ServiceRestarter restarter = (ServiceRestarter) h((G4.d_2) continuation, scope);
        C4.l_2 unit = C4.l_2.a;
        restarter.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new ServiceRestarter(this.activity, this.intent, continuation);
    }

    @Override
    public final Object l(Object obj) {
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        // Only start the service when the activity still wants it running.
        if (!this.activity.readyToStart) {
            return C4.l_2.a;
        }
        // No reply is sent back, and an exception from the launch is not caught here.
        ServiceLauncher.start(this.activity, this.intent);
        return C4.l_2.a;
    }
}
