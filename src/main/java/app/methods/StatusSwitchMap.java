/*
 * Maps LifecycleState ordinals to case numbers for switch statements: Started gives 1, Stopped
 * gives 2, all others 0.
 */
package app.methods;

import app.constant.LifecycleState;

public abstract class StatusSwitchMap {
    public static final int[] byOrdinal;

    static {
        int[] mapping = new int[LifecycleState.values().length];
        try {
            mapping[LifecycleState.Started.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LifecycleState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        byOrdinal = mapping;
    }
}
