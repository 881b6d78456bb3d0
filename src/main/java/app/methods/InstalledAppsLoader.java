package app.methods;

import N0.a0_2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import codes.greenstudio.vault1.Application;

import util.AppContextHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists installed packages that request INTERNET, plus the "android" package, and leaves out this
 * app. The sorted list is serialised to text and passed to the result callback.
 */
public final class InstalledAppsLoader extends I4.h_2 implements P4.p_2 {
    public final p4.n_2 $continuation;

    public InstalledAppsLoader(p4.n_2 result_callback, G4.d_2 continuation) {
        super(2, continuation);
        this.$continuation = result_callback;
    }

    @Override
    public final Object c(Object obj, Object continuation) {
        InstalledAppsLoader installedAppsLoader = (InstalledAppsLoader) h((G4.d_2) continuation, (a5.t_2) obj);
        C4.l_2 unit = C4.l_2.a;
        installedAppsLoader.l(unit);
        return unit;
    }

    @Override
    public final G4.d_2 h(G4.d_2 continuation, Object obj) {
        return new InstalledAppsLoader(this.$continuation, continuation);
    }

    @Override
    public final Object l(Object obj) {
        Iterable collection;
        H4.a_2 coroutineSingletons = H4.a_2.COROUTINE_SUSPENDED;
        d2.g_2.b(obj);
        p4.n_2 result_callback = this.$continuation;
        try {
            // 12288 = GET_PERMISSIONS | MATCH_UNINSTALLED_PACKAGES
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the flags go through PackageInfoFlags; older levels use the int
                // overload.
                Application application = Application.instance;
                PackageManager packageManager = AppContextHolder.getPackageManager();
                PackageManager.PackageInfoFlags of = PackageManager.PackageInfoFlags.of(12288);
                collection = packageManager.getInstalledPackages(of);
            } else {
                Application application = Application.instance;
                collection = AppContextHolder.getPackageManager().getInstalledPackages(12288);
            }
            Q4.h_2.b(collection);
            ArrayList arrayList = new ArrayList();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = (PackageInfo) it.next();
                Application application = Application.instance;
                // This app's own package is never listed.
                if (!Q4.h_2.a(packageInfo.packageName, AppContextHolder.getContext().getPackageName())) {
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    // A package with no requested permissions is kept only if it is "android".
                    if ((requestedPermissions != null && D4.j_2.c(requestedPermissions, "android.permission.INTERNET")) || Q4.h_2.a(packageInfo.packageName, "android")) {
                        String packageName = packageInfo.packageName;
                        Q4.h_2.d(packageName, "packageName");
                        // A missing applicationInfo gives the label "null" and a non-system flag.
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        // flag 1 is ApplicationInfo.FLAG_SYSTEM
                        arrayList.add(new PackageMethods.AppInfo(packageName, String.valueOf(applicationInfo != null ? applicationInfo.loadLabel(AppContextHolder.getPackageManager()) : null), (applicationInfo == null || (applicationInfo.flags & 1) != 1) ? false : true));
                    }
                }
            }
            // Sorting is skipped for zero or one entry.
            if (arrayList.size() > 1) {
                D4.o_2.g(arrayList, new ByLabelComparator());
            }
            p3.m_2 gson = PackageMethods.gson;
            gson.getClass();
            Class<?> cls = arrayList.getClass();
            StringBuilder sb = new StringBuilder();
            try {
                // lets the compiler accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                // Serialises arrayList into sb; an IOException is rethrown wrapped in A1.a_2.
                gson.d(arrayList, cls, gson.c(new a0_2(sb)));
            } catch (IOException e) {
                throw new A1.a_2(e);
            }
            // The callback is reached only after the listing and serialising succeed.
            result_callback.c(sb.toString());
        } catch (Throwable t) {
            // Any failure, including one thrown by the callback, goes to d2.g_2.a and is not
            // propagated.
            d2.g_2.a(t);
        }
        return C4.l_2.a;
    }
}
