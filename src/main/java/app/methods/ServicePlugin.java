/*
 * Opens two JSON-coded event channels, one for service status and one for alerts, and gives each a
 * StatusHandler built with the stream index 0 or 1 and this plugin. statusListener and
 * alertsListener hold EventForwarder observers of MainActivity's statusState and events. On
 * detach, whichever of them is set is removed from the activity ActivityHolder returns, and both
 * channels lose their handlers.
 */
package app.methods;

import codes.greenstudio.vault1.MainActivity;

import app.util.ActivityHolder;

public final class ServicePlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin {
    public EventForwarder alertsListener;
    public io.flutter.plugin.common.EventChannel alertsChannel;
    public EventForwarder statusListener;
    public io.flutter.plugin.common.EventChannel statusChannel;

    @Override
    public final void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        // With JSONMethodCodec, events must be JSON-encodable values such as the maps
        // EventForwarder sends.
        io.flutter.plugin.common.JSONMethodCodec codec = io.flutter.plugin.common.JSONMethodCodec.INSTANCE;
        io.flutter.plugin.common.BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        io.flutter.plugin.common.EventChannel status = new io.flutter.plugin.common.EventChannel(messenger, "codes.greenstudio.vault1/service.status", codec);
        this.statusChannel = status;
        io.flutter.plugin.common.EventChannel alerts = new io.flutter.plugin.common.EventChannel(messenger, "codes.greenstudio.vault1/service.alerts", codec);
        this.alertsChannel = alerts;
        status.setStreamHandler(new StatusHandler(0, this));
        alerts.setStreamHandler(new StatusHandler(1, this));
    }

    @Override
    public final void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // Removal targets the activity ActivityHolder returns now; an observer added to another
        // activity instance is not removed by this.
        if (this.statusListener != null) {
            MainActivity mainActivity = ActivityHolder.get();
            EventForwarder eventForwarder = this.statusListener;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eventForwarder);
            mainActivity.statusState.removeObserver(eventForwarder);
        }
        io.flutter.plugin.common.EventChannel status = this.statusChannel;
        if (status != null) {
            // Clearing the handler stops the channel from answering further listen requests.
            status.setStreamHandler(null);
        }
        if (this.alertsListener != null) {
            MainActivity mainActivity = ActivityHolder.get();
            EventForwarder eventForwarder2 = this.alertsListener;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eventForwarder2);
            mainActivity.events.removeObserver(eventForwarder2);
        }
        io.flutter.plugin.common.EventChannel alerts = this.alertsChannel;
        if (alerts != null) {
            alerts.setStreamHandler(null);
        }
    }
}
