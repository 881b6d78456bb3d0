/*
 * Handles a disconnect request from Flutter by clearing the activity's and the stored preferences'
 * start flags, then broadcasting a close intent to the service and replying true. The flags are
 * cleared before the broadcast, so a ServiceRestarter that runs afterward sees readyToStart false
 * and skips the start. Throwables are passed to ResultKt.createFailure, and no reply is sent for
 * that call.
 */
package app.methods;

import android.content.Intent;
import android.util.Log;

import codes.greenstudio.vault1.MainActivity;

import app.constant.LifecycleState;
import app.util.ActivityHolder;
import app.util.AppContextHolder;

public final class DisconnectHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public DisconnectHandler(io.flutter.plugin.common.MethodChannel.Result resultCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = resultCallback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        DisconnectHandler handler = (DisconnectHandler) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DisconnectHandler(this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        io.flutter.plugin.common.MethodChannel.Result resultCallback = this.result;
        try {
            MainActivity activity = ActivityHolder.get();
            // The state check only decides whether the warning is logged; the flags are still
            // cleared and the broadcast is still sent when the service was not Started.
            if (activity.statusState.getValue() != LifecycleState.Started) {
                Log.w("A/MethodHandler", "service is not running");
            }
            activity.readyToStart = false;
            Prefs.setStartedByUser(false);
            Prefs.setStartingCoreOnStartingService(false);
            Log.i("A/MethodHandler", "stop requested; reason=explicit-disconnect");
            // Ask the running service, restricted to this app, to close.
            AppContextHolder.get().sendBroadcast(new Intent("codes.greenstudio.vault1.SERVICE_CLOSE")
                    .setPackage(AppContextHolder.get().getPackageName()));
            // The reply is true even when the service was not running, because nothing above
            // returns early.
            resultCallback.success(Boolean.TRUE);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
