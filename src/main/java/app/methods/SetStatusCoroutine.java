/*
 * Coroutine body that sets MainActivity.statusState to the status it was built with, in one step
 * with no suspension. create copies the activity and status into a fresh instance for each run.
 */
package app.methods;

import codes.greenstudio.vault1.MainActivity;

import app.constant.LifecycleState;

public final class SetStatusCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final LifecycleState status;

    public SetStatusCoroutine(MainActivity activity, LifecycleState lifecycleState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.status = lifecycleState;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The result of invokeSuspend is dropped; the caller always gets Unit.
        SetStatusCoroutine setStatusCoroutine = (SetStatusCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetStatusCoroutine(this.activity, this.status, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The new value reaches statusState's observers, e.g. an EventForwarder of kind 0 that
        // sends {status: Started}.
        this.activity.statusState.setValue(this.status);
        return kotlin.Unit.INSTANCE;
    }
}
