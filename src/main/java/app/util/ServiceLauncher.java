package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public abstract class ServiceLauncher {
    /**
     * Starts the service in the foreground; it must call startForeground soon after.
     */
    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
