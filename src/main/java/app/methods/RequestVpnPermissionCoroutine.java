/*
 * Coroutine body that asks Android for VPN consent for MainActivity and returns whether a consent
 * screen was launched. VpnService.prepare returns an Intent when the user still has to approve,
 * which goes to the activity's vpnLauncher, whose outcome reaches that launcher's registered
 * callback. A null Intent means consent is already held, so nothing is launched and false is
 * returned.
 */
package app.methods;

import android.content.Intent;
import android.net.VpnService;

import codes.greenstudio.vault1.MainActivity;

import app.constant.ServiceError;

public final class RequestVpnPermissionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public RequestVpnPermissionCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RequestVpnPermissionCoroutine requestVpnPermissionCoroutine = (RequestVpnPermissionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Unlike the other coroutines here, invoke returns invokeSuspend's Boolean rather than
        // Unit.
        return requestVpnPermissionCoroutine.invokeSuspend(unit);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RequestVpnPermissionCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity = this.activity;
        kotlin.ResultKt.throwOnFailure(obj);
        // Starts true, so an exception from prepare or launch still yields true after
        // RequestVPNPermission is posted with the exception message.
        boolean requested = true;
        try {
            Intent prepare = VpnService.prepare(mainActivity);
            if (prepare != null) {
                mainActivity.vpnLauncher.launch(prepare);
            } else {
                requested = false;
            }
        } catch (Exception e) {
            mainActivity.postEvent(ServiceError.RequestVPNPermission, e.getMessage());
        }
        return Boolean.valueOf(requested);
    }
}
