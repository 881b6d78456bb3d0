/*
 * Each instance is an androidx.lifecycle Observer that turns values into Flutter events or passes
 * them to a callback. ServicePlugin holds two of them as status and alerts listeners and removes
 * them from MainActivity's statusState and events on detach.
 */
package app.methods;

import android.util.Log;

import app.constant.LifecycleState;
import app.constant.ServiceError;

import java.util.ArrayList;

/**
 * Observer whose kind selects the handling: 0 sends status names, 1 sends alerts as a map. Any
 * other kind passes the value to a kotlin.jvm.functions.Function1 callback.
 */
public final class EventForwarder implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction; it also decides which type target is cast to.
     */
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleState lifecycleState = (LifecycleState) obj;
                // A null status throws here instead of producing a map with a null status.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleState, "it");
                // Logs, then sends a one-entry map such as {status: Started}, using the enum
                // constant's name.
                Log.d("A/EventHandler", "new status: " + lifecycleState);
                ((io.flutter.plugin.common.EventChannel.EventSink) this.target).success(kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.listOf(new kotlin.Pair<>("status", lifecycleState.name()))));
                return;
            case 1:
                ServiceEvent serviceEvent = (ServiceEvent) obj;
                // A null event is ignored, with nothing logged or sent.
                if (serviceEvent != null) {
                    Log.d("A/EventHandler", "new alert: " + serviceEvent);
                    kotlin.Pair[] pairs = new kotlin.Pair[3];
                    // status is never null here because ServiceEvent checks it in its constructor;
                    // alert and message may be null.
                    pairs[0] = new kotlin.Pair("status", serviceEvent.status.name());
                    ServiceError serviceError = serviceEvent.alert;
                    pairs[1] = new kotlin.Pair("alert", serviceError != null ? serviceError.name() : null);
                    pairs[2] = new kotlin.Pair("message", serviceEvent.message);
                    Iterable<kotlin.Pair> pairList = kotlin.collections.CollectionsKt.listOf(pairs);
                    // Example: status Stopped, no alert and message "x" gives {status: Stopped,
                    // message: x}.
                    ArrayList arrayList = new ArrayList();
                    // keep only the entries whose value is set
                    for (kotlin.Pair pair : pairList) {
                        kotlin.Pair entry = null;
                        Object value = pair.getSecond();
                        if (value != null) {
                            entry = new kotlin.Pair(pair.getFirst(), value);
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    ((io.flutter.plugin.common.EventChannel.EventSink) this.target).success(kotlin.collections.MapsKt.toMap(arrayList));
                    return;
                }
                return;
            // For this kind, target must be a kotlin.jvm.functions.Function1; kinds 0 and 1 cast it to io.flutter.plugin.common.EventChannel.EventSink.
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
        }
    }
}
