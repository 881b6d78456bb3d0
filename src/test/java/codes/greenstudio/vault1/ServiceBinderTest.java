/*
 * Tests the VPN service's Binder interface through ServiceProxy. launch() points the proxy at the
 * IBinder from the host's VPNService, then calls setup. start() calls the start method and waits
 * until the activity reports Started. Recorder acts as a remote IServiceCallback that handles raw
 * transactions itself, so the test can record each state integer and make one callback throw. The
 * tests cover status reads, callback delivery and failure isolation, error alerts, and restart
 * gating on readyToStart.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.constant.LifecycleState;
import app.methods.IServiceCallback;
import app.methods.ServiceProxy;
import codes.greenstudio.vault1.bg.VPNService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {
    /** A callback on the activity's side of the Binder that records the states it is told. */
    static final class Recorder extends Binder implements IServiceCallback {
        /**
         * Filled only in onTransact, which is the path the service's calls take in these tests.
         */
        final List<Integer> states = new ArrayList<>();
        final boolean fails;

        Recorder(boolean fails) {
            this.fails = fails;
        }

        // RemoteCallbackList keeps its callbacks in hash order: the failing one comes first.
        @Override
        public int hashCode() {
            return fails ? Integer.MIN_VALUE : super.hashCode();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onLogsCleared() {
        }

        @Override
        public void onStateChanged(int state) {
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws before reading the parcel, so this callback's transaction fails on the
            // service side.
            if (fails) {
                throw new IllegalStateException("callback failed");
            }
            // Checks the interface token written ahead of the state int, then records that int.
            data.enforceInterface("codes.greenstudio.vault1.IServiceCallback");
            states.add(data.readInt());
            reply.writeNoException();
            return true;
        }
    }

    private AndroidHost host;
    private ServiceProxy proxy;

    private void launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        host = new AndroidHost();
        proxy = new ServiceProxy();
        // Uses the IBinder returned by the host's VPNService onBind directly as the proxy's remote
        // end, with no ServiceConnection involved.
        proxy.remote = host.services.get(VPNService.class).get().onBind(new Intent(host.activity, VPNService.class));
        host.call("setup", null);
    }

    private void start() throws Exception {
        host.call("start", Map.of("path", File.createTempFile("config", ".json").getPath(), "grpcPort", 17078));
        // Waits up to 5 seconds for the activity's observed state to read Started.
        host.run(() -> host.activity.statusState.getValue() == LifecycleState.Started, 5000);
    }

    @Test
    public void boundActivityFollowsTheServiceState() throws Exception {
        launch();
        // Status crosses the Binder as the LifecycleState ordinal.
        assertEquals(LifecycleState.Stopped.ordinal(), proxy.getStatus());
        start();
        assertEquals(LifecycleState.Started.ordinal(), proxy.getStatus());
        assertEquals(LifecycleState.Started, host.activity.statusState.getValue());
        // A second activity that binds to the running service reads its state through fetchStatus.
        host.activity.readyToStart = false;
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.run(() -> second.statusState.getValue() == LifecycleState.Started, 2000);
        assertEquals(LifecycleState.Started, second.statusState.getValue());
        assertTrue(second.readyToStart);
    }

    @Test
    public void failingCallbackDoesNotStopTheOthersAndRemovedOnesHearNothing() throws Exception {
        launch();
        Recorder failing = new Recorder(true);
        Recorder removed = new Recorder(false);
        Recorder kept = new Recorder(false);
        proxy.addCallback(failing);
        proxy.addCallback(removed);
        proxy.addCallback(kept);
        proxy.removeCallback(removed);
        start();
        // kept received three state reports even though the failing callback sits ahead of it, and
        // removed received none.
        assertEquals(List.of(1, 1, 2), kept.states);
        assertTrue(removed.states.isEmpty());
        assertEquals(LifecycleState.Started, host.activity.statusState.getValue());
    }

    @Test
    public void serviceErrorReachesTheActivityAlerts() throws Exception {
        launch();
        // An empty path makes the service raise an alert event on the activity instead of
        // starting.
        host.call("start", Map.of("path", "", "grpcPort", 17078));
        host.run(() -> host.activity.events.getValue() != null, 5000);
        assertEquals("EmptyConfiguration", host.activity.events.getValue().alert.name());
    }

    @Test
    public void restartStartsNothingUnlessReadyToStart() {
        launch();
        host.activity.readyToStart = false;
        // restart answers true even when it starts nothing.
        assertEquals(Boolean.TRUE, host.call("restart", null).result());
        // The condition never holds, so this only lets the host run for 300 ms, giving any start
        // time to show.
        host.run(() -> false, 300);
        assertEquals(LifecycleState.Stopped.ordinal(), proxy.getStatus());
        host.activity.readyToStart = true;
        host.call("restart", null);
        // Once readyToStart is true, the same restart call moves the service off Stopped.
        host.run(() -> proxy.getStatus() != LifecycleState.Stopped.ordinal(), 2000);
        assertTrue(proxy.getStatus() != LifecycleState.Stopped.ordinal());
    }
}
