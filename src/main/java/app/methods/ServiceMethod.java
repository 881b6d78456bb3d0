package app.methods;

import i2.d1_2;

/**
 * Each constant carries its snake_case method name; GetPackagesIcon maps to the singular
 * "get_package_icon".
 */
public enum ServiceMethod {
    IsIgnoringBatteryOptimizations("is_ignoring_battery_optimizations"),
    RequestIgnoreBatteryOptimizations("request_ignore_battery_optimizations"),
    GetInstalledPackages("get_installed_packages"),
    GetPackagesIcon("get_package_icon");

    private final String method;
    private static final J4.a_2 entries = d1_2.a(values());

    public final String getMethod() {
        return this.method;
    }

    ServiceMethod(String method) {
        this.method = method;
    }
}
