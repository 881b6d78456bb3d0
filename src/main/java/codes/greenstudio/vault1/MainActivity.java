/*
 * The Flutter activity that drives the service and mirrors its state. onCreate registers the two
 * permission launchers and then binds the service class that Prefs selects. On connection, a
 * callback binder is registered and the current status is fetched. The service calls back through
 * ServiceCallback, which sets statusState and events on the UI thread, where StatusHandler
 * forwards them to Flutter. A start asks for notification permission on Android 13 and later, and
 * startVpn asks for VPN consent in VPN mode before starting the service.
 */
package codes.greenstudio.vault1;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import app.constant.LifecycleState;
import app.constant.ServiceError;
import app.methods.ActivityStartContinuation;
import app.methods.IServiceCallback;
import app.methods.LogsPlugin;
import app.methods.MethodHandler;
import app.methods.PackageMethods;
import app.methods.PermissionResultListener;
import app.methods.Prefs;
import app.methods.RequestVpnPermissionCoroutine;
import app.methods.ServiceEvent;
import app.methods.ServicePlugin;
import app.methods.ServiceProxy;
import app.methods.ServiceRestarter;
import app.methods.SetStatusCoroutine;
import app.methods.StatusSwitchMap;
import app.util.ServiceLauncher;

import codes.greenstudio.vault1.bg.VPNService;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.LinkedList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivity extends FlutterFragmentActivity {
    /**
     * Set in onCreate and read through ActivityHolder. It still points at this activity after
     * onDestroy until another activity is created.
     */
    public static MainActivity instance;

    public final MutableLiveData<LifecycleState> statusState = new MutableLiveData<>(LifecycleState.Stopped);
    public final MutableLiveData<ServiceEvent> events = new MutableLiveData<>();
    // The core's log lines, as the service receives them.
    public final LinkedList<String> queue = new LinkedList<>();
    /**
     * Set when a start is requested, and when a fetched status matches case 1 of the switch map.
     */
    public boolean readyToStart;
    public ActivityResultLauncher<Intent> vpnLauncher;
    private ActivityResultLauncher<String> notificationLauncher;

    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final ServiceCallback callback = new ServiceCallback();
    private ServiceProxy service;
    private Class<?> boundClass;

    /**
     * Each connection wraps the binder in a new ServiceProxy. If addCallback throws, the proxy is
     * kept but no status is fetched.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ServiceProxy proxy = new ServiceProxy();
            proxy.remote = binder;
            service = proxy;
            try {
                proxy.addCallback(callback);
            } catch (RemoteException e) {
                return;
            }
            // Launched because fetchStatus suspends while it switches to the main dispatcher to
            // publish the status.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> fetchStatus((Continuation) c));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy is dropped. boundClass stays set, so the binding remains and the
            // system reconnects when the service comes back.
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // registerForActivityResult must be called before the activity reaches the started state,
        // and calling it before super.onCreate meets that rule.
        vpnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultListener(this, 1));
        notificationLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this, 0));
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if needed, but it does not start it as a foreground
        // service.
        connect();
    }

    @Override
    protected void onDestroy() {
        // unbindService throws for a connection that is not bound, so only a recorded binding is
        // released.
        if (boundClass != null) {
            unbindService(connection);
        }
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Each plug-in receives onAttachedToEngine with this engine's messenger and sets up its
        // own channel.
        flutterEngine.getPlugins().add(new ServicePlugin());
        flutterEngine.getPlugins().add(new LogsPlugin());
        flutterEngine.getPlugins().add(new MethodHandler());
        flutterEngine.getPlugins().add(new PackageMethods());
    }

    /**
     * Binds the service of the current mode, so its state changes reach this activity.
     */
    private void connect() {
        Class<?> serviceClass = Prefs.getServiceClass();
        // The same class means the current binding already fits. For example, switching from proxy
        // to VPN mode rebinds, while a second call in the same mode does nothing.
        if (serviceClass == boundClass) {
            return;
        }
        if (boundClass != null) {
            unbindService(connection);
            // Cleared here because onServiceDisconnected is not called for an explicit unbind.
            service = null;
        }
        boundClass = serviceClass;
        bindService(new Intent(this, serviceClass), connection, BIND_AUTO_CREATE);
    }

    public final void postEvent(ServiceError error, String message) {
        // setValue may only run on the main thread. The event records the status as it is when the
        // posted runnable runs.
        runOnUiThread(() -> events.setValue(new ServiceEvent(statusState.getValue(), error, message)));
    }

    public final void startAfterPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions go
        // straight to startVpn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            startVpn();
        }
    }

    /**
     * VPN mode asks for the VPN consent first and starts once it is given; proxy mode starts the
     * service directly.
     */
    public final void startVpn() {
        // Both flags are set before any consent prompt, so they stay set even if the user
        // declines.
        readyToStart = true;
        Prefs.setStartedByUser(true);
        // Rebinds first in case the mode changed since the last bind.
        connect();
        Class<?> serviceClass = Prefs.getServiceClass();
        Intent intent = new Intent(this, serviceClass);
        if (serviceClass != VPNService.class) {
            ServiceLauncher.start(this, intent);
            return;
        }
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> {
            // A true result from the permission coroutine ends the start here. Any other result
            // goes on to ServiceRestarter with the same intent.
            if (Boolean.TRUE.equals(new RequestVpnPermissionCoroutine(this, null).invoke(s, c))) {
                return Unit.INSTANCE;
            }
            return new ServiceRestarter(this, intent, null).invoke(s, c);
        });
    }

    /**
     * Reads the bound service's status and sets it on the main dispatcher. A call resumed through
     * ActivityStartContinuation carries the sign bit in its label and goes on after the switch.
     */
    public final Object fetchStatus(Continuation completion) {
        ActivityStartContinuation continuation;
        // Subtracting MIN_VALUE clears that bit again, so a call resumed after the switch sees
        // label 1.
        if (completion instanceof ActivityStartContinuation && (((ActivityStartContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ActivityStartContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            // A fresh call wraps the caller's continuation and starts at label 0.
            continuation = new ActivityStartContinuation(this, (ContinuationImpl) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                ServiceProxy proxy = service;
                if (proxy == null) {
                    return Unit.INSTANCE;
                }
                // getStatus crosses Binder, and an ordinal outside LifecycleState's range throws
                // here.
                LifecycleState status = LifecycleState.values()[proxy.getStatus()];
                // A running service may be brought back by a restart.
                switch (StatusSwitchMap.byOrdinal[status.ordinal()]) {
                    case 1:
                        readyToStart = true;
                        break;
                    default:
                        break;
                }
                // The label is set to 1 before withContext, so if that call suspends, the resumed
                // call skips to case 1 and only checks for failure.
                continuation.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), new SetStatusCoroutine(this, status, null), continuation) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * The activity's end of IServiceCallback: the service calls it through ServiceCallbackStub.
     */
    private final class ServiceCallback extends Binder implements IServiceCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onStateChanged(int state) {
            // Binder calls arrive on a binder thread, so the value is posted to the UI thread
            // before setValue.
            runOnUiThread(() -> statusState.setValue(LifecycleState.values()[state]));
        }

        @Override
        public void onError(int code, String message) {
            // postEvent moves to the UI thread itself. The code must be a valid ServiceError
            // ordinal.
            postEvent(ServiceError.values()[code], message);
        }

        @Override
        public void onLogsCleared() {
            // The lock is the queue itself, so any other code that touches the queue must
            // synchronise on it too.
            synchronized (queue) {
                queue.clear();
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A parcel written for another interface is rejected with a SecurityException.
            data.enforceInterface("codes.greenstudio.vault1.IServiceCallback");
            switch (code) {
                case 1:
                    onStateChanged(data.readInt());
                    break;
                case 2:
                    onError(data.readInt(), data.readString());
                    break;
                case 4:
                    // Code 4's string list is read and discarded, and then the log queue is
                    // cleared.
                    data.createStringArrayList();
                    onLogsCleared();
                    break;
                default:
                    // Every other code, including 3, goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
            // One-way calls have no reply parcel, hence the null check.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
