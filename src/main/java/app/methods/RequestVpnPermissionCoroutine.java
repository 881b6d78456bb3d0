package app.methods;

import android.content.Intent;
import android.net.VpnService;

import codes.greenstudio.vault1.MainActivity;

import model.ServiceError;

/**
 * Returns true when a consent dialog was launched or preparing failed. Returns false when consent
 * already exists.
 */
public final class RequestVpnPermissionCoroutine extends I4.h_2 implements P4.p_2 {
    public final MainActivity activity;

    public RequestVpnPermissionCoroutine(MainActivity mainActivity, G4.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj, Object continuation) {
        RequestVpnPermissionCoroutine requestVpnPermissionCoroutine = (RequestVpnPermissionCoroutine) h((G4.d_2) continuation, (a5.t_2) obj);
        C4.l_2 unit = C4.l_2.a;
        return requestVpnPermissionCoroutine.l(unit);
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new RequestVpnPermissionCoroutine(this.activity, continuation);
    }

    @Override
    public final Object l(Object obj) {
        MainActivity mainActivity = this.activity;
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        boolean requested = true;
        try {
            Intent prepare = VpnService.prepare(mainActivity);
            // A null intent means VPN consent is already granted, so no dialog is shown.
            if (prepare != null) {
                mainActivity.vpnLauncher.a(prepare);
            } else {
                requested = false;
            }
        } catch (Exception e) {
            // A failure is posted as RequestVPNPermission, and the method still returns true.
            mainActivity.postEvent(ServiceError.RequestVPNPermission, e.getMessage());
        }
        return Boolean.valueOf(requested);
    }
}
