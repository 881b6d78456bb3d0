/*
 * Coroutine body that lists installed packages and keeps those, other than this app, that request
 * the INTERNET permission, plus the platform package named android. For each kept package it
 * builds an AppInfo with its label and system flag, sorts the list by label and answers the
 * Flutter result with it as a JSON string. It runs in one step with no suspension point, so invoke
 * creates a fresh copy bound to the same result and runs it. Any exception while listing or
 * serialising is reported as an INSTALLED_PACKAGES error on that result instead of escaping.
 */
package app.methods;

import com.google.gson.internal.Streams;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.AppContextHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class InstalledAppsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Flutter reply target; create passes it to each new copy.
     */
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public InstalledAppsLoader(io.flutter.plugin.common.MethodChannel.Result resultCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend's return value is dropped and Unit returned; invokeSuspend itself only
        // ever returns Unit.
        InstalledAppsLoader installedAppsLoader = (InstalledAppsLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        installedAppsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InstalledAppsLoader(this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable collection;
        // Rethrows if the coroutine was resumed with a failure; invoke starts it with Unit, so
        // this normally passes.
        kotlin.ResultKt.throwOnFailure(obj);
        io.flutter.plugin.common.MethodChannel.Result resultCallback = this.result;
        try {
            // API 33 and up take the flags through PackageInfoFlags; older levels use the int
            // overload with the same flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageManager packageManager = AppContextHolder.getPackageManager();
                // GET_PERMISSIONS fills requestedPermissions for the filter below;
                // MATCH_UNINSTALLED_PACKAGES also lists packages removed but with their data kept.
                PackageManager.PackageInfoFlags of = PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
                collection = packageManager.getInstalledPackages(of);
            } else {
                collection = AppContextHolder.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(collection);
            ArrayList arrayList = new ArrayList();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = (PackageInfo) it.next();
                // This app's own package is skipped.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(packageInfo.packageName, AppContextHolder.getContext().getPackageName())) {
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    // The android package is kept whatever it requests; a null permission array
                    // counts as not requesting INTERNET.
                    if ((requestedPermissions != null && kotlin.collections.ArraysKt.contains(requestedPermissions, "android.permission.INTERNET")) || kotlin.jvm.internal.Intrinsics.areEqual(packageInfo.packageName, "android")) {
                        String packageName = packageInfo.packageName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        // Without ApplicationInfo, String.valueOf turns the null label into the
                        // text "null" and the system flag is false.
                        arrayList.add(new PackageMethods.AppInfo(packageName, String.valueOf(applicationInfo != null ? applicationInfo.loadLabel(AppContextHolder.getPackageManager()) : null), applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
                    }
                }
            }
            // Sorting is skipped for zero or one entry.
            if (arrayList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(arrayList, new ByLabelComparator());
            }
            com.google.gson.Gson gson = PackageMethods.gson;
            // The raw ArrayList class carries no element type, so Gson picks each element's
            // adapter from its runtime class.
            Class<?> cls = arrayList.getClass();
            StringBuilder sb = new StringBuilder();
            try {
                // Serialises arrayList into sb; an IOException is rethrown wrapped in com.google.gson.JsonIOException.
                gson.toJson(arrayList, cls, gson.newJsonWriter(Streams.writerForAppendable(sb)));
            } catch (IOException e) {
                throw new com.google.gson.JsonIOException(e);
            }
            resultCallback.success(sb.toString());
        } catch (Throwable t) {
            // Any failure of the listing or serialising is answered with an error.
            resultCallback.error("INSTALLED_PACKAGES", t.getMessage(), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
