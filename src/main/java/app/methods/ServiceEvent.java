/*
 * Immutable value pairing a required lifecycle status with an optional alert and message;
 * equality, hash and text all use the three fields. EventForwarder of kind 1 turns it into a map
 * for Flutter.
 */
package app.methods;

import app.constant.LifecycleState;
import app.constant.ServiceError;

public final class ServiceEvent {
    public final ServiceError alert;
    public final String message;
    public final LifecycleState status;

    public ServiceEvent(LifecycleState lifecycleState, ServiceError serviceError, String message) {
        // status is required; alert and message may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleState, "status");
        this.status = lifecycleState;
        this.alert = serviceError;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceEvent)) {
            return false;
        }
        ServiceEvent serviceEvent = (ServiceEvent) obj;
        if (this.status != serviceEvent.status) {
            return false;
        }
        // Enums compare by identity; the message uses null-safe equality.
        if (this.alert != serviceEvent.alert) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, serviceEvent.message);
    }

    @Override
    public final int hashCode() {
        // Hash is (status*31 + alert)*31 + message, with 0 for null fields; e.g. status hash h1,
        // null alert and message hash h2 give h1*961 + h2.
        int hashCode = this.status.hashCode() * 31;
        ServiceError serviceError = this.alert;
        int hashCode2 = (hashCode + (serviceError == null ? 0 : serviceError.hashCode())) * 31;
        String message = this.message;
        return hashCode2 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as ServiceEvent(status=Stopped, alert=null, message=null).
        return new StringBuilder("ServiceEvent(status=").append(this.status).append(", alert=").append(this.alert).append(", message=").append(this.message).append(")").toString();
    }
}
