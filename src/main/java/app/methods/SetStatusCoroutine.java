package app.methods;

import codes.greenstudio.vault1.MainActivity;

import model.LifecycleState;

/**
 * Sets the given status on the activity's statusState and finishes without suspending.
 */
public final class SetStatusCoroutine extends I4.h_2 implements P4.p_2 {
    public final MainActivity activity;
    public final LifecycleState status;

    public SetStatusCoroutine(MainActivity activity, LifecycleState lifecycleState, G4.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.status = lifecycleState;
    }

    @Override
    public final Object c(Object obj, Object continuation) {
        // The result of l is dropped; the caller always gets Unit.
        SetStatusCoroutine setStatusCoroutine = (SetStatusCoroutine) h((G4.d_2) continuation, (a5.t_2) obj);
        C4.l_2 unit = C4.l_2.a;
        setStatusCoroutine.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new SetStatusCoroutine(this.activity, this.status, continuation);
    }

    @Override
    public final Object l(Object obj) {
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        this.activity.statusState.l(this.status);
        return C4.l_2.a;
    }
}
