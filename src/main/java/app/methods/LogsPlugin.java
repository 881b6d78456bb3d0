/*
 * Registers a Flutter event channel for service logs on attach, answered by a new DeviceKeySigner
 * acting as stream handler, which sends ActivityHolder's queue once per listen. Detaching only
 * checks the binding and leaves the channel's handler in place.
 */
package app.methods;

public final class LogsPlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin {
    @Override
    public final void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        new io.flutter.plugin.common.EventChannel(flutterPluginBinding.getBinaryMessenger(), "codes.greenstudio.vault1/service.logs").setStreamHandler(new DeviceKeySigner());
    }

    @Override
    public final void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
