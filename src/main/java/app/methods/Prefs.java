/*
 * Static access to the FlutterSharedPreferences file, opened lazily from the application context
 * on the first getPrefs call. Helpers read which service class to run and the working directory,
 * and write start flags with apply.
 */
package app.methods;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppContextHolder;

import codes.greenstudio.vault1.bg.ProxyService;
import codes.greenstudio.vault1.bg.VPNService;

public abstract class Prefs {
    /**
     * kotlin.lazy defaults to synchronized initialisation, so the file is opened once even with
     * concurrent first callers.
     */
    public static final kotlin.Lazy prefsLazy = kotlin.LazyKt.lazy(() -> AppContextHolder.getContext().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE));
    public static String workingDir;

    public static final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public static final Class getServiceClass() {
        String string = getPrefs().getString("flutter.service-mode", "vpn");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        // Only the exact value vpn, also the default when unset, selects VPNService; any other
        // string selects ProxyService.
        return string.equals("vpn") ? VPNService.class : ProxyService.class;
    }

    public static final String getWorkingDir() {
        // Read under working_dir without the flutter. prefix, defaulting to ./; the static
        // workingDir field is neither read nor written here.
        String string = getPrefs().getString("working_dir", "./");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        return string;
    }

    public static final void setStartedByUser(boolean startedByUser) {
        // apply saves to disk asynchronously, but a read right after already sees the new value in
        // memory.
        getPrefs().edit().putBoolean("started_by_user", startedByUser).apply();
    }

    public static final void setStartingCoreOnStartingService(boolean starting) {
        getPrefs().edit().putBoolean("flutter.starting_core_on_starting_service", starting).apply();
    }
}
