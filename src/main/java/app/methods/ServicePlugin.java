package app.methods;

import codes.greenstudio.vault1.MainActivity;

import util.ActivityHolder;

/**
 * Opens the status and alerts channels on attach and undoes both on detach.
 */
public final class ServicePlugin implements m4.b_2 {
    public EventForwarder alertsListener;
    public q4.j_2 alertsChannel;
    public EventForwarder statusListener;
    public q4.j_2 statusChannel;

    @Override
    public final void onAttachedToEngine(m4.a_2 flutterPluginBinding) {
        Q4.h_2.e(flutterPluginBinding, "flutterPluginBinding");
        q4.m_2 codec = q4.m_2.a;
        q4.f_2 messenger = flutterPluginBinding.b;
        q4.j_2 status = new q4.j_2(messenger, "codes.greenstudio.vault1/service.status", codec);
        this.statusChannel = status;
        q4.j_2 alerts = new q4.j_2(messenger, "codes.greenstudio.vault1/service.alerts", codec);
        this.alertsChannel = alerts;
        // Both channels share one messenger and codec; each handler receives this plugin.
        status.a(new StatusHandler(0, this));
        alerts.a(new e1.n_2(28, this));
    }

    @Override
    public final void onDetachedFromEngine(m4.a_2 binding) {
        Q4.h_2.e(binding, "binding");
        // Each observer is removed from the activity's live data before its channel handler is
        // cleared. A null listener is skipped.
        if (this.statusListener != null) {
            MainActivity activity = MainActivity.instance;
            MainActivity mainActivity = ActivityHolder.get();
            EventForwarder eventForwarder = this.statusListener;
            Q4.h_2.b(eventForwarder);
            mainActivity.statusState.j(eventForwarder);
        }
        q4.j_2 status = this.statusChannel;
        if (status != null) {
            status.a(null);
        }
        if (this.alertsListener != null) {
            MainActivity activity = MainActivity.instance;
            MainActivity mainActivity = ActivityHolder.get();
            EventForwarder eventForwarder2 = this.alertsListener;
            Q4.h_2.b(eventForwarder2);
            mainActivity.events.j(eventForwarder2);
        }
        q4.j_2 alerts = this.alertsChannel;
        if (alerts != null) {
            alerts.a(null);
        }
    }
}
