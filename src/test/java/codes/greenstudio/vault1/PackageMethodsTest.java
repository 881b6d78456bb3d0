/*
 * Checks the package method channel under Robolectric. Tests install packages into the shadow
 * package manager, invoke channel methods through the host's Dart side, and read each call's
 * result or error code. The cases cover the installed-package JSON list (filtering, ordering and
 * the system flag), the icon as Base64 PNG, and the battery optimisation check and request.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Base64;

import app.methods.PackageMethods;
import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageMethodsTest {
    private final AndroidHost host = new AndroidHost();

    /**
     * Whether the listing includes a package is decided by its requested permissions. The label
     * goes in nonLocalizedLabel, so the package manager returns it without any resource lookup.
     */
    private static void install(String name, String label, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private DartSide.Call call(String method, Object arguments) {
        DartSide.Call call = host.dart.invokeMethod(PackageMethods.CHANNEL, method, arguments);
        // Waits up to 10 seconds for the call to complete. Callers read result() or errorCode()
        // afterwards.
        host.run(call::isDone, 10_000);
        return call;
    }

    private List<String> installedNames() throws Exception {
        // The result is a JSON array string of objects with packageName, label and isSystemApp
        // fields.
        JSONArray apps = new JSONArray((String) call("get_installed_packages", null).result());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.length(); i++) {
            names.add(apps.getJSONObject(i).getString("packageName"));
        }
        return names;
    }

    @Test
    public void installedPackagesListedByLabelWithSystemFlag() throws Exception {
        // Package names and labels sort in opposite orders.
        install("org.example.alarm", "Wake", ApplicationInfo.FLAG_SYSTEM, Manifest.permission.INTERNET);
        install("org.example.browser", "Browser", 0, Manifest.permission.INTERNET);
        // The list is sorted by label, so Browser precedes Wake even though org.example.alarm
        // comes first by name. FLAG_SYSTEM shows up as isSystemApp true.
        assertEquals("[{\"packageName\":\"org.example.browser\",\"label\":\"Browser\",\"isSystemApp\":false},"
                + "{\"packageName\":\"org.example.alarm\",\"label\":\"Wake\",\"isSystemApp\":true}]",
                call("get_installed_packages", null).result());
    }

    @Test
    public void onlyInternetPackagesAndAndroidWithoutThisApp() throws Exception {
        // This app requests INTERNET too (its manifest) and is left out.
        install("org.example.notes", "Notes", 0);
        install("org.example.maps", "Maps", 0, Manifest.permission.ACCESS_FINE_LOCATION);
        install("android", "Android System", ApplicationInfo.FLAG_SYSTEM);
        // Notes requests nothing and Maps requests only location, so both are dropped. android
        // requests no INTERNET yet is kept.
        assertEquals(List.of("android"), installedNames());
    }

    @Test
    public void iconIsBase64PngAndUnknownPackageIsAnError() {
        install("org.example.browser", "Browser", 0, Manifest.permission.INTERNET);
        // The device's icon for it (Robolectric's package manager keeps none of its own).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("org.example.browser", new ColorDrawable(Color.BLUE));
        // Decoded with DEFAULT flags to match the Base64 text the method returns.
        byte[] png = Base64.decode((String) call("get_package_icon", Map.of("packageName", "org.example.browser")).result(), Base64.DEFAULT);
        // The first eight bytes must be the PNG file signature, which shows the drawable was
        // encoded as PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, Arrays.copyOf(png, 8));
        // An uninstalled package gives a NOT_FOUND error code instead of a result.
        assertEquals("NOT_FOUND", call("get_package_icon", Map.of("packageName", "org.example.missing")).errorCode());
    }

    @Test
    public void batteryOptimisationStateAndRequest() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Starts false because the shadow PowerManager lists no package as ignoring optimisations
        // until one is set.
        assertEquals(false, call("is_ignoring_battery_optimizations", null).result());
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        assertEquals(true, call("is_ignoring_battery_optimizations", null).result());
        // The request answers true, and the Intent it launches is checked through the
        // application's next started activity.
        assertEquals(true, call("request_ignore_battery_optimizations", null).result());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
    }
}
