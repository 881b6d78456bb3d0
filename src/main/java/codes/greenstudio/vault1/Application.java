/*
 * Publishes the application and two system services in static fields during onCreate. From then
 * on, code anywhere in the process can reach them without a Context.
 */
package codes.greenstudio.vault1;

import android.app.NotificationManager;
import android.net.ConnectivityManager;

public final class Application extends android.app.Application {
    public static Application instance;
    public static ConnectivityManager connectivityManager;
    public static NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        connectivityManager = getSystemService(ConnectivityManager.class);
        notificationManager = getSystemService(NotificationManager.class);
    }
}
