/*
 * Routes calls on the app's method channel. A call name is first matched against MethodName's
 * strings; a name with no match falls back to a switch over three literal names, and anything else
 * gets notImplemented. Setup writes three directories to Prefs and answers at once. Every other
 * case hands the Result to a coroutine object launched on the main dispatcher in this plug-in's
 * scope, and that object answers it later. The scope lives from attach to detach and is cancelled
 * then, together with any handlers still running.
 */
package app.methods;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.ActivityHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's method channel: each call runs its handler on a coroutine of this plug-in's scope.
 */
public final class MethodHandler implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "codes.greenstudio.vault1/method";

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failing handler does not
     * cancel the others.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final KeyImporter keyImporter = new KeyImporter();
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.d("A/MethodHandler", "method: " + call.method);
        // The loop scans every entry without breaking. A null after it means no MethodName string
        // equals call.method.
        MethodName method = null;
        for (MethodName candidate : MethodName.values()) {
            if (candidate.getMethod().equals(call.method)) {
                method = candidate;
            }
        }
        if (method == null) {
            switch (call.method) {
                // Both names share one handler object, which receives the call itself.
                case "vault1DevicePublicKey":
                case "vault1SignActivation":
                    launch(new DevicePublicKeyGetter(null, result, call));
                    return;
                case "vault1ProbeCaTrust":
                    launch((s, c) -> new CaProbe(result, call).invoke((CoroutineScope) s, (Continuation) c));
                    return;
                default:
                    result.notImplemented();
            }
            return;
        }
        switch (method) {
            case Setup:
                // The dirs that BoxService hands to the core.
                Prefs.getPrefs().edit()
                        .putString("base_dir", context.getFilesDir().getAbsolutePath())
                        .putString("working_dir", context.getDir("working", Context.MODE_PRIVATE).getAbsolutePath())
                        .putString("tmp_dir", context.getCacheDir().getAbsolutePath())
                        .apply();
                result.success(Boolean.TRUE);
                return;
            case Start:
                launch((s, c) -> new ConfigSaver(result, call).invoke((CoroutineScope) s, (Continuation) c));
                return;
            case Stop:
                launch(new DisconnectHandler(result, null));
                return;
            case Restart:
                // The service class comes from Prefs, so the current mode's service is the one
                // restarted, and ActivityHolder supplies the activity. The call answers true right
                // after launching, without waiting for the restart to finish.
                launch(new ServiceRestarter(ActivityHolder.get(), new Intent(context, Prefs.getServiceClass()), null));
                result.success(Boolean.TRUE);
                return;
            case AddGrpcClientPublicKey:
                launch(new PemKeyUploader(result, call, keyImporter, null));
                return;
            case GetGrpcServerPublicKey:
                launch(new ServerPublicKeyGetter(result, null));
        }
    }

    /**
     * Every handler starts on the main dispatcher, which is the platform thread that Flutter's
     * Result expects to be answered on.
     */
    private void launch(Function2 block) {
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }
}
