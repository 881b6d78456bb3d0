/*
 * Sends IServiceCallback calls across a binder: each method writes the interface token and its
 * arguments into a pooled Parcel, sends a numbered transaction to remote and reads back any
 * exception. The codes used are 1 for state changes, 2 for errors and 4 for cleared logs, and they
 * must match what the receiving side dispatches on. remote must be set before any call.
 */
package app.methods;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceCallbackStub implements IServiceCallback {
    /**
     * Set by whoever creates the stub; asBinder returns it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onError(int code, String message) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("codes.greenstudio.vault1.IServiceCallback");
                data.writeInt(code);
                data.writeString(message);
                // Synchronous call with flags 0; readException rethrows an exception the remote
                // side wrote into the reply.
                this.remote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                // Recycled in finally so both parcels return to the pool even when transact
                // throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            // onError declares no checked exception, so a RemoteException is passed through
            // rethrow, whose unchecked generic cast lets it leave unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public final void onLogsCleared() throws RemoteException {
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("codes.greenstudio.vault1.IServiceCallback");
            // An empty string list is always sent as the argument.
            data.writeStringList(emptyList);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onStateChanged(int state) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("codes.greenstudio.vault1.IServiceCallback");
            data.writeInt(state);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
