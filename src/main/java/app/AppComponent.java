/*
 * Creates one shared AppComponent lazily with double-checked locking; the volatile field lets the
 * unlocked first check see a fully built instance.
 */
package app;

public final class AppComponent extends AppComponentBase {
    public final ComponentImpl component = new ComponentImpl();
    public static volatile AppComponent instance;

    public static AppComponent getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (AppComponent.class) {
            // Checked again under the class lock so two threads that both saw null don't each
            // build one.
            if (instance == null) {
                instance = new AppComponent();
            }

            return instance;
        }
    }
}
