/*
 * Holds the suspended state of MainActivity.fetchStatus, carrying the resume value and
 * state-machine step between calls.
 */
package app.methods;

import codes.greenstudio.vault1.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityStartContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;

    public ActivityStartContinuation(MainActivity mainActivity, ContinuationImpl completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchStatus it is being resumed with this continuation rather
        // than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.activity.fetchStatus(this);
    }
}
