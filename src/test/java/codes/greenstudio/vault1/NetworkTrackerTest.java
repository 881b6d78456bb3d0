/*
 * Drives the shared ActiveNetworkTracker through the Android host under Robolectric. Connected
 * networks are built on the shadow ConnectivityManager, and the registered NetworkCallback is then
 * called by hand. Each test builds networks with network(), marks one active with activate(), and
 * calls start(), which launches the service and returns the single registered callback.
 * Interface-listener reports collect in told, and await() waits for a given number of them. The
 * tracker is one process-wide instance, so its listener and networks carry over between tests. For
 * that reason the @After hook stops the service and waits for the callback to be unregistered.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.service.ActiveNetworkTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTrackerTest {
    /**
     * The test reads this singleton while the service's callback updates it, so assertions see the
     * tracker's live state.
     */
    private final ActiveNetworkTracker tracker = ActiveNetworkTracker.INSTANCE;
    /**
     * Synchronized so the listener may add to it from whatever thread reports. Each entry is the
     * interface name, with " expensive" appended when the listener is told the network is
     * expensive.
     */
    private final List<String> told = Collections.synchronizedList(new ArrayList<>());
    private ConnectivityManager manager;
    private ShadowConnectivityManager system;
    private AndroidHost host;

    /** Adds a connected network of the given type (its netId is the type, as the shadow's active lookup wants). */
    private Network network(int type, int transport, String interfaceName) {
        // The legacy type constants become the network ids, so the Wi-Fi, mobile and VPN networks
        // made here all get distinct ids.
        Network network = ShadowNetwork.newInstance(type);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        system.addNetwork(network, info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // Only Wi-Fi gets NOT_METERED and cellular stays metered, which is why rmnet0 is reported
        // as expensive and wlan0 is not.
        if (transport == NetworkCapabilities.TRANSPORT_WIFI) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        system.setNetworkCapabilities(network, capabilities);
        // The interface name on the link properties is the name the listener reports, for example
        // wlan0 or rmnet0.
        LinkProperties link = new LinkProperties();
        link.setInterfaceName(interfaceName);
        system.setLinkProperties(network, link);
        return network;
    }

    private void activate(Network network) {
        // Must run before start(), because the tracker resolves its starting network when the
        // service starts.
        system.setActiveNetworkInfo(manager.getNetworkInfo(network));
        system.setDefaultNetworkActive(true);
    }

    private ConnectivityManager.NetworkCallback start() throws Exception {
        // Granted first so the start is not held up by a notification permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A fresh empty temp file gives the start call a config path, and deleteOnExit removes it
        // when the JVM ends.
        File config = File.createTempFile("config", ".json");
        config.deleteOnExit();
        host = new AndroidHost();
        // setup has to come before start, and start needs both the config path and the gRPC port.
        host.call("setup", null);
        host.call("start", Map.of("path", config.getPath(), "grpcPort", 17078));
        // The core stand-in's setup sets its listener after the tracker has resolved the network.
        host.run(() -> tracker.getInterfaceListener() != null && system.getNetworkCallbacks().size() == 1, 10_000);
        // Replaces the listener installed during setup, so only reports made after this point
        // reach told. The lambda ignores the index and constrained arguments.
        tracker.setInterfaceListener((name, index, expensive, constrained) -> told.add(name + (expensive ? " expensive" : "")));
        Set<ConnectivityManager.NetworkCallback> callbacks = system.getNetworkCallbacks();
        // Exactly one registration is expected, and the test drives that callback directly from
        // here on.
        assertEquals(1, callbacks.size());
        return callbacks.iterator().next();
    }

    private void await(int tellings) {
        // Waits for at least the given count, so an extra report would pass the wait but fail the
        // list equality that follows.
        host.run(() -> told.size() >= tellings, 5_000);
    }

    @Before
    public void connect() {
        // Fetched per test because each Robolectric test gets a fresh application, and with it a
        // fresh ConnectivityManager shadow.
        manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        system = shadowOf(manager);
    }

    @After
    public void stop() {
        // Null when a test already stopped the service and cleared host itself, which keeps the
        // service from being stopped twice.
        if (host != null) {
            host.call("stop", null);
            // Waits for the unregister so the next test's start finds an empty callback set.
            host.run(() -> system.getNetworkCallbacks().isEmpty(), 5_000);
        }
    }

    @Test
    public void tracksDefaultNetworkUntilStop() throws Exception {
        Network wifi = network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI, "wlan0");
        Network cell = network(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR, "rmnet0");
        activate(wifi);
        ConnectivityManager.NetworkCallback callback = start();
        // Wi-Fi is active and is not a VPN, so it is both the active and the physical network.
        assertEquals(wifi, tracker.getActiveNetwork());
        assertEquals(wifi, tracker.getPhysicalNetwork());
        // The core is told the network it starts on when it starts its monitor.
        List<Object> logs = Collections.synchronizedList(new ArrayList<>());
        // Subscribes to the logs event channel so the core's log lines collect in logs.
        host.dart.listen("codes.greenstudio.vault1/service.logs", null, logs);
        host.run(() -> logs.toString().contains("core started"), 5_000);
        // Asserted after the wait, so a failure message prints the collected logs if the interface
        // name is missing.
        assertTrue(logs.toString(), logs.toString().contains("core started on wlan0"));

        // The new cellular network and the Wi-Fi capability change each give one report, in that
        // order. The active network meanwhile stays Wi-Fi.
        callback.onAvailable(cell);
        callback.onCapabilitiesChanged(wifi, manager.getNetworkCapabilities(wifi));
        await(2);
        assertEquals(List.of("rmnet0 expensive", "wlan0"), told);
        assertEquals(wifi, tracker.getActiveNetwork());
        assertEquals(wifi, tracker.getPhysicalNetwork());

        // The stop ends the listener's watch, which unregisters the callback.
        stop();
        assertTrue(system.getNetworkCallbacks().isEmpty());
        // Cleared so the @After hook does not call stop again.
        host = null;
    }

    @Test
    public void vpnNetworkIsNeitherPhysicalNorReported() throws Exception {
        Network wifi = network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI, "wlan0");
        Network vpn = network(ConnectivityManager.TYPE_VPN, NetworkCapabilities.TRANSPORT_VPN, "tun0");
        // With the VPN active, the tracker should take it as the active network but hold no
        // physical network.
        activate(vpn);
        // The tracker outlives a test in Robolectric's sandbox: null, as in a fresh process.
        tracker.setPhysicalNetwork(null);
        ConnectivityManager.NetworkCallback callback = start();
        assertEquals(vpn, tracker.getActiveNetwork());
        assertNull(tracker.getPhysicalNetwork());

        // The callback drops the VPN's own changes; only the Wi-Fi one reaches the tracker.
        callback.onAvailable(vpn);
        callback.onCapabilitiesChanged(vpn, manager.getNetworkCapabilities(vpn));
        callback.onAvailable(wifi);
        await(1);
        assertEquals(List.of("wlan0"), told);
        // After onAvailable for Wi-Fi, Wi-Fi takes over as both the active and the physical
        // network.
        assertEquals(wifi, tracker.getActiveNetwork());
        assertEquals(wifi, tracker.getPhysicalNetwork());
    }

    @Test
    public void lostNetworkClearsOnlyWhatItHeld() throws Exception {
        Network wifi = network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI, "wlan0");
        Network cell = network(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR, "rmnet0");
        activate(wifi);
        ConnectivityManager.NetworkCallback callback = start();

        // A lost network that the tracker does not hold changes nothing and tells nothing.
        callback.onLost(cell);
        callback.onLost(wifi);
        // Losing the held Wi-Fi clears both networks and gives exactly one report, with an empty
        // interface name.
        host.run(() -> tracker.getPhysicalNetwork() == null && !told.isEmpty(), 5_000);
        assertEquals(List.of(""), told);
        assertNull(tracker.getActiveNetwork());
        assertNull(tracker.getPhysicalNetwork());
    }
}
