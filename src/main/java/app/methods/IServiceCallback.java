/*
 * Callbacks the service delivers for errors, cleared logs and integer state changes;
 * ServiceCallbackStub sends each over a binder.
 */
package app.methods;

import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    void onError(int code, String message);

    void onLogsCleared() throws RemoteException;

    void onStateChanged(int state) throws RemoteException;
}
