/*
 * Sends IService calls over a binder, marshalling each into a Parcel headed by the interface
 * token. Code 1 reads the status int, 2 removes a callback and waits for the reply, and 3 adds a
 * callback one-way. remote must be set before use.
 */
package app.methods;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void addCallback(IServiceCallback iServiceCallback) throws RemoteException {
        // Only a data parcel is needed; one-way calls return at once and cannot report remote
        // exceptions.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("codes.greenstudio.vault1.IService");
            // Writes the callback's binder so the other side can call back into it.
            data.writeStrongInterface(iServiceCallback);
            // one-way transaction, no reply
            this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final int getStatus() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("codes.greenstudio.vault1.IService");
                this.remote.transact(1, data, reply, 0);
                // An exception written by the service is rethrown before the int is read.
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            // getStatus declares no checked exceptions, so a RemoteException passes through
            // rethrow unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public final void removeCallback(IServiceCallback iServiceCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("codes.greenstudio.vault1.IService");
            data.writeStrongInterface(iServiceCallback);
            // Unlike addCallback, this waits for the reply, so the service has handled the removal
            // by the time it returns.
            this.remote.transact(2, data, reply, 0);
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
