/*
 * Binder interface for the service: callers register and unregister IServiceCallback listeners and
 * read an integer status; ServiceProxy implements it over a remote binder.
 */
package app.methods;

import android.os.IInterface;
import android.os.RemoteException;

public interface IService extends IInterface {
    void addCallback(IServiceCallback iServiceCallback) throws RemoteException;

    int getStatus();

    void removeCallback(IServiceCallback iServiceCallback) throws RemoteException;
}
