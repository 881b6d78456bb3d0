/*
 * Returns the most recently created MainActivity, or null before any onCreate.
 */
package app.util;

import codes.greenstudio.vault1.MainActivity;

public abstract class ActivityHolder {
    public static MainActivity get() {
        return MainActivity.instance;
    }
}
