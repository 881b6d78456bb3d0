// The Android side of a run under Robolectric: it plays the device for the app, as the system would
// (the key store, the services a bind or a start creates), and lets the caller act as the Dart UI.
package codes.greenstudio.vault1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.methods.MethodHandler;
import app.methods.Prefs;
import codes.greenstudio.vault1.bg.ProxyService;
import codes.greenstudio.vault1.bg.VPNService;
import io.flutter.embedding.engine.dart.DartSide;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

import stubs.keystore.AndroidKeyStoreProvider;

public final class AndroidHost {
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final DartSide dart;
    private final ShadowApplication system;
    // The user's answer to the VPN consent dialog.
    public boolean vpnConsent = true;

    public AndroidHost() {
        AndroidKeyStoreProvider.install();
        // No VPN consent yet: VpnService.prepare asks for the dialog.
        ShadowVpnService.setPrepareResult(new Intent(VpnSystem.CONFIRM));
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's statics, its preferences among them, from test to test: a
        // new device has none.
        Prefs.getPrefs().edit().clear().commit();
        system = shadowOf(app);
        // Binding with BIND_AUTO_CREATE creates the service: the host makes both of the app's
        // services up front and answers binds with their binders.
        for (Class<? extends Service> type : java.util.List.of(VPNService.class, ProxyService.class)) {
            ServiceController<? extends Service> service = Robolectric.buildService(type).create();
            Intent intent = new Intent(app, type);
            system.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.get().onBind(intent));
            services.put(type, service);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric lists binds among started services: the activity's bind at its creation
        // starts nothing.
        system.clearStartedServices();
        activity = controller.get();
        dart = new DartSide(activity.getFlutterEngine());
        run(() -> false, 50);
    }

    /** Runs the main looper and starts the services the app asked for, until done holds or the time is up. */
    public void run(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = system.getNextStartedService()) != null) {
                services.get(classOf(started)).withIntent(started).startCommand(0, 1);
            }
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            if (asked != null && VpnSystem.CONFIRM.equals(asked.intent.getAction())) {
                ShadowVpnService.setPrepareResult(vpnConsent ? null : asked.intent);
                shadowOf(activity).receiveResult(asked.intent, vpnConsent ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            }
            if (done.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the app's method channel as the Dart side does and waits up to 10 s for the reply. */
    public DartSide.Call call(String method, Object arguments) {
        DartSide.Call call = dart.invokeMethod(MethodHandler.CHANNEL, method, arguments);
        run(call::isDone, 10_000);
        return call;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
