/*
 * Bridges the activity's LiveData to a Flutter event stream. onListen wraps the sink in an
 * EventForwarder, observes statusState or events with it, and stores it in the plugin. onCancel
 * removes that stored observer and clears the field. Any kind other than 0 is treated as the
 * alerts stream.
 */
package app.methods;

import codes.greenstudio.vault1.MainActivity;

import app.util.ActivityHolder;

import io.flutter.plugin.common.EventChannel;

/**
 * Kind 0 streams the activity's status, kind 1 its alerts; the observer is kept in the plugin so
 * that detaching can remove it.
 */
public final class StatusHandler implements EventChannel.StreamHandler {
    public final int kind;
    public final ServicePlugin plugin;

    public StatusHandler(int kind, ServicePlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // This relies on MainActivity.instance being set. observeForever must run on the main
        // thread, which is where Flutter calls stream handlers.
        MainActivity activity = ActivityHolder.get();
        EventForwarder forwarder = new EventForwarder(this.kind, events);
        if (this.kind == 0) {
            this.plugin.statusListener = forwarder;
            activity.statusState.observeForever(forwarder);
        } else {
            this.plugin.alertsListener = forwarder;
            activity.events.observeForever(forwarder);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        MainActivity activity = ActivityHolder.get();
        if (this.kind == 0 && this.plugin.statusListener != null) {
            activity.statusState.removeObserver(this.plugin.statusListener);
            this.plugin.statusListener = null;
        } else if (this.kind != 0 && this.plugin.alertsListener != null) {
            activity.events.removeObserver(this.plugin.alertsListener);
            this.plugin.alertsListener = null;
        }
    }
}
