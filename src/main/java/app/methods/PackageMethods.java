/*
 * Serves the package channel. A call name is matched to a ServiceMethod and answered on the
 * platform thread. The battery-optimisation calls either ask PowerManager directly or open the
 * system request screen. The installed-apps list is built in a coroutine in this plug-in's
 * MainScope, and an icon is drawn into a bitmap and sent back as Base64 PNG text. The scope is
 * cancelled when the engine detaches.
 */
package app.methods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Base64;

import com.google.gson.Gson;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The package channel: installed apps, their icons and the battery optimisation state, one
 * ServiceMethod each.
 */
public final class PackageMethods implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "codes.greenstudio.vault1/package";
    /**
     * A single shared Gson instance; it keeps no per-call state, so one instance can serve every
     * caller.
     */
    public static final Gson gson = new Gson();

    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private MethodChannel channel;
    private Context context;

    /**
     * An installed app's package name, label and whether it is a system app. Only the label can be
     * read through a getter.
     */
    public static final class AppInfo {
        private final String packageName;
        private final String label;
        private final boolean isSystemApp;

        public AppInfo(String packageName, String label, boolean isSystemApp) {
            this.packageName = packageName;
            this.label = label;
            this.isSystemApp = isSystemApp;
        }

        public String getLabel() {
            return this.label;
        }
    }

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
        ServiceMethod method = null;
        for (ServiceMethod candidate : ServiceMethod.values()) {
            if (candidate.getMethod().equals(call.method)) {
                method = candidate;
            }
        }
        if (method == null) {
            result.notImplemented();
            return;
        }
        // This is looked up for every matched call, but only IsIgnoringBatteryOptimizations reads
        // it.
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        switch (method) {
            case IsIgnoringBatteryOptimizations:
                result.success(powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
                return;
            case RequestIgnoreBatteryOptimizations:
                // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK
                // is required. The package: URI names this app, so the system screen asks about it
                // alone. The call answers true once the screen is opened, not once the user
                // agrees.
                context.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                result.success(Boolean.TRUE);
                return;
            case GetInstalledPackages:
                // The loader receives the Result and answers it when the list is ready.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InstalledAppsLoader(result, null));
                return;
            case GetPackagesIcon:
                try {
                    Drawable icon = context.getPackageManager().getApplicationIcon((String) call.argument("packageName"));
                    // A drawable with no natural size, such as a plain colour, reports -1.
                    // Math.max keeps each side at least 1, because createBitmap rejects a zero or
                    // negative size. For example, a drawable reporting -1 by -1 is drawn into a
                    // 1x1 bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect. NO_WRAP keeps
                    // the Base64 text on one line.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    result.success(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
                } catch (Exception e) {
                    result.error("NOT_FOUND", e.getMessage(), null);
                }
        }
    }
}
