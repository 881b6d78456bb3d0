/*
 * Handles permission results for MainActivity, with kind choosing what the result is. Kind 0 reads
 * a Boolean notification grant; any other kind reads an ActivityResult from the VPN consent
 * screen. An accepted result starts the VPN; otherwise an error event is posted on the activity.
 */
package app.methods;

import android.app.Activity;

import codes.greenstudio.vault1.MainActivity;

import app.constant.ServiceError;

public final class PermissionResultListener implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public PermissionResultListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                Boolean granted = (Boolean) obj;
                // A denied notification permission blocks start only while the
                // flutter.dynamic_notification pref is on, which defaults to true; with it off,
                // startVpn runs anyway.
                if (Prefs.getPrefs().getBoolean("flutter.dynamic_notification", true) && !granted) {
                    mainActivity.postEvent(ServiceError.RequestNotificationPermission, null);
                    return;
                } else {
                    mainActivity.startVpn();
                    return;
                }
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // Cancel or any other code posts RequestVPNPermission.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mainActivity.startVpn();
                    return;
                } else {
                    mainActivity.postEvent(ServiceError.RequestVPNPermission, null);
                    return;
                }
        }
    }
}
