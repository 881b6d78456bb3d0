/*
 * Starts the service through ServiceLauncher with a given intent, but only if the activity's
 * readyToStart flag is still true when the coroutine body runs. It sends no reply and catches
 * nothing, so a failure from ServiceLauncher.start propagates out of invokeSuspend.
 * DisconnectHandler clears the flag, so a disconnect that lands before this body runs cancels the
 * start.
 */
package app.methods;

import android.content.Intent;

import codes.greenstudio.vault1.MainActivity;

import app.util.ServiceLauncher;

public final class ServiceRestarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The activity is both the source of the flag and the first argument passed to
     * ServiceLauncher.start; the intent is forwarded unchanged.
     */
    public final MainActivity activity;
    public final Intent intent;

    public ServiceRestarter(MainActivity activity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        ServiceRestarter restarter = (ServiceRestarter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        restarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ServiceRestarter(this.activity, this.intent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Only start the service when the activity still wants it running.
        if (!this.activity.readyToStart) {
            return kotlin.Unit.INSTANCE;
        }
        ServiceLauncher.start(this.activity, this.intent);
        return kotlin.Unit.INSTANCE;
    }
}
