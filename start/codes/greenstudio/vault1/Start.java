// The app's start under Robolectric: MainActivity with the Flutter stand-in, driven as the Dart UI
// would drive it. -Dvault1.calls="setup;start={...};stop" names the method channel's calls (a
// channel other than the method channel is written as channel#method); each reply and every event
// on the status, alerts and logs channels is printed.
package codes.greenstudio.vault1;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // The user allows notifications.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        org.robolectric.shadows.ShadowLog.stream = System.getProperty("vault1.log") != null ? System.out : null;
        // -Dvault1.packages="name:Label:internet|system,..." installs other apps, each with an icon.
        android.content.pm.PackageManager packages = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        for (String spec : System.getProperty("vault1.packages", "").split(",")) {
            String[] part = (spec.trim() + "::").split(":", 3);
            if (part[0].isEmpty()) {
                continue;
            }
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = part[0];
            info.requestedPermissions = part[2].contains("internet") ? new String[] {android.Manifest.permission.INTERNET} : new String[0];
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = part[0];
            info.applicationInfo.nonLocalizedLabel = part[1];
            info.applicationInfo.flags = part[2].contains("system") ? android.content.pm.ApplicationInfo.FLAG_SYSTEM : 0;
            org.robolectric.Shadows.shadowOf(packages).installPackage(info);
            org.robolectric.Shadows.shadowOf(packages).setApplicationIcon(part[0], new android.graphics.drawable.ColorDrawable(0xff2196f3));
        }
        AndroidHost host = new AndroidHost();
        // -Dvault1.prefs="flutter.service-mode=proxy,..." leaves the UI's preferences as the Dart UI
        // would: true and false as booleans, anything else as a string.
        android.content.SharedPreferences.Editor prefs = app.methods.Prefs.getPrefs().edit();
        for (String pref : System.getProperty("vault1.prefs", "").split(",")) {
            String[] part = pref.trim().split("=", 2);
            if (part.length < 2) {
                continue;
            }
            if (part[1].equals("true") || part[1].equals("false")) {
                prefs.putBoolean(part[0], Boolean.parseBoolean(part[1]));
            } else {
                prefs.putString(part[0], part[1]);
            }
        }
        prefs.commit();
        List<Object> status = Collections.synchronizedList(new ArrayList<>());
        List<Object> alerts = Collections.synchronizedList(new ArrayList<>());
        List<Object> logs = Collections.synchronizedList(new ArrayList<>());
        host.dart.listen("codes.greenstudio.vault1/service.status", null, status);
        host.dart.listen("codes.greenstudio.vault1/service.alerts", null, alerts);
        host.run(() -> false, 100);
        for (String call : System.getProperty("vault1.calls", "setup").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            String[] parts = call.trim().split("=", 2);
            Object arguments = parts.length > 1 ? parse(parts[1]) : null;
            String[] target = parts[0].split("#", 2);
            DartSide.Call reply = target.length > 1
                    ? host.dart.invokeMethod(target[0], target[1], arguments)
                    : host.dart.invokeMethod(app.methods.MethodHandler.CHANNEL, target[0], arguments);
            host.run(reply::isDone, 10_000);
            if (parts[0].equals("start")) {
                // The UI asks more of the core once the service has started (or failed to).
                host.run(() -> status.toString().contains("Started") || !alerts.isEmpty(), 10_000);
            }
            host.run(() -> false, 1_000);
            System.out.println("call " + parts[0] + ": " + reply);
        }
        host.dart.listen("codes.greenstudio.vault1/service.logs", null, logs);
        host.run(() -> false, 200);
        System.out.println("service.status: " + status);
        System.out.println("service.alerts: " + alerts);
        System.out.println("service.logs: " + logs);
    }

    private static Object parse(String json) throws Exception {
        if (!json.trim().startsWith("{")) {
            return json;
        }
        JSONObject object = new JSONObject(json);
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }
}
