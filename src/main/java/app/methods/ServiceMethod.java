/*
 * Method-channel call names, each constant holding the exact wire string, e.g.
 * GetInstalledPackages carries get_installed_packages.
 */
package app.methods;

import kotlin.enums.EnumEntriesKt;

public enum ServiceMethod {
    IsIgnoringBatteryOptimizations("is_ignoring_battery_optimizations"),
    RequestIgnoreBatteryOptimizations("request_ignore_battery_optimizations"),
    GetInstalledPackages("get_installed_packages"),
    GetPackagesIcon("get_package_icon");

    private final String method;
    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String getMethod() {
        return this.method;
    }

    ServiceMethod(String method) {
        this.method = method;
    }
}
