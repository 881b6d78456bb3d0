package app.methods;

import android.util.Log;

import model.LifecycleState;
import model.ServiceError;

import java.util.ArrayList;

/**
 * Observer whose kind selects the handling: 0 sends status names, 1 sends alerts as a map. Any
 * other kind passes the value to a D4.a_2 callback.
 */
public final class EventForwarder implements androidx.lifecycle.D_2 {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleState lifecycleState = (LifecycleState) obj;
                Q4.h_2.e(lifecycleState, "it");
                // Sends a one-entry map holding the status name.
                Log.d("A/EventHandler", "new status: " + lifecycleState);
                ((q4.h_2) this.target).b(D4.v_2.e(D4.l_2.c(new C4.e_2("status", lifecycleState.name()))));
                return;
            case 1:
                ServiceEvent serviceEvent = (ServiceEvent) obj;
                // Null events are ignored and send nothing.
                if (serviceEvent != null) {
                    Log.d("A/EventHandler", "new alert: " + serviceEvent);
                    C4.e_2[] pairs = new C4.e_2[3];
                    pairs[0] = new C4.e_2("status", serviceEvent.status.name());
                    ServiceError serviceError = serviceEvent.alert;
                    pairs[1] = new C4.e_2("alert", serviceError != null ? serviceError.name() : null);
                    pairs[2] = new C4.e_2("message", serviceEvent.message);
                    Iterable<C4.e_2> pairList = D4.l_2.d(pairs);
                    ArrayList arrayList = new ArrayList();
                    // keep only the entries whose value is set
                    for (C4.e_2 pair : pairList) {
                        C4.e_2 entry = null;
                        Object value = pair.V;
                        // An absent alert or message is left out rather than sent as null; status
                        // is always present because it is never null.
                        if (((String) value) != null) {
                            entry = new C4.e_2(pair.U, value);
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    ((q4.h_2) this.target).b(D4.v_2.e(arrayList));
                    return;
                }
                return;
            // For this kind, target must be a D4.a_2; kinds 0 and 1 cast it to q4.h_2.
            default:
                ((D4.a_2) this.target).invoke(obj);
                return;
        }
    }
}
