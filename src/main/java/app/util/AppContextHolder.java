/*
 * Static access to the Application set in its onCreate. Every getter reads Application.instance,
 * so calls made before that point get null or throw.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import codes.greenstudio.vault1.Application;

public abstract class AppContextHolder {
    public static Application get() {
        return Application.instance;
    }

    public static Context getContext() {
        return Application.instance;
    }

    public static PackageManager getPackageManager() {
        return Application.instance.getPackageManager();
    }
}
