package app.methods;

public final class LogsPlugin implements m4.b_2 {
    @Override
    public final void onAttachedToEngine(m4.a_2 flutterPluginBinding) {
        Q4.h_2.e(flutterPluginBinding, "flutterPluginBinding");
        // Uses a fresh DeviceKeySigner rather than the shared instance; detach leaves this handler
        // in place.
        new q4.j_2(flutterPluginBinding.b, "codes.greenstudio.vault1/service.logs").a(new DeviceKeySigner());
    }

    @Override
    public final void onDetachedFromEngine(m4.a_2 binding) {
        Q4.h_2.e(binding, "binding");
    }
}
