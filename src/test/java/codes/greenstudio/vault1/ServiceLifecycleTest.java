/*
 * Exercises the start and stop method calls end to end on the Android host. launch() optionally
 * grants notification permission, subscribes to the status and alerts event channels, and calls
 * setup. start() calls start with a config path, the name home and port 17078, then waits for the
 * outcome. Status events arrive as maps with a status key, and alert events print with
 * alert=<name>. Both are collected into synchronized lists. Tests check the status sequence,
 * stored preferences, foreground notification ids, refused consent or permission, and cleanup on
 * stop.
 */
package codes.greenstudio.vault1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.methods.Prefs;
import codes.greenstudio.vault1.bg.ProxyService;
import codes.greenstudio.vault1.bg.VPNService;
import io.flutter.embedding.engine.dart.DartSide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceLifecycleTest {
    /**
     * Every status event in order. Right after launch it holds a single Stopped, as the
     * missing-port test asserts.
     */
    private final List<Object> status = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> alerts = Collections.synchronizedList(new ArrayList<>());
    private AndroidHost host;

    private AndroidHost launch(boolean notifications) {
        if (notifications) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        host = new AndroidHost();
        host.dart.listen("codes.greenstudio.vault1/service.status", null, status);
        host.dart.listen("codes.greenstudio.vault1/service.alerts", null, alerts);
        host.call("setup", null);
        return host;
    }

    private DartSide.Call start(String path) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("path", path);
        args.put("name", "home");
        args.put("grpcPort", 17078);
        DartSide.Call call = host.call("start", args);
        // Stops waiting at Started, or at Stopped once more than two events have arrived, for
        // example Stopped, Starting, Stopped for a failed start. The first entry is already the
        // Stopped from launch.
        host.run(() -> last().equals(state("Started")) || status.size() > 2 && last().equals(state("Stopped")), 5000);
        return call;
    }

    /**
     * Throws if no status has arrived yet, so it is only called after launch has delivered the
     * first one.
     */
    private Object last() {
        return status.get(status.size() - 1);
    }

    /**
     * A fresh empty temp file per call, of which only the path is used.
     */
    private static String config() throws Exception {
        File file = File.createTempFile("config", ".json");
        return file.getPath();
    }

    private static Map<String, String> state(String name) {
        return Map.of("status", name);
    }

    private boolean alerted(String alert) {
        // Waits on the alert name anywhere in the text, but returns true only for the alert=<name>
        // form.
        host.run(() -> alerts.toString().contains(alert), 5000);
        return alerts.toString().contains("alert=" + alert);
    }

    @Test
    public void startCallRunsTheVpnServiceAndTheCore() throws Exception {
        launch(true);
        DartSide.Call call = start(config());
        assertEquals(Boolean.TRUE, call.result());
        // The Stopped from launch comes first, and Starting is reported twice before Started.
        assertEquals(List.of(state("Stopped"), state("Starting"), state("Starting"), state("Started")), status);
        SharedPreferences prefs = Prefs.getPrefs();
        assertEquals(17078, prefs.getInt("grpc_port", 0));
        assertTrue(prefs.getBoolean("started_by_user", false));
        assertTrue(host.activity.readyToStart);
        // The core was set up on the port and started: its log lines reach the activity's queue.
        host.run(() -> host.activity.queue.contains("core started"), 2000);
        assertTrue(host.activity.queue.toString(), host.activity.queue.contains("core started"));
        // The activity's queue gets a line with the loopback gRPC address on the port given to
        // start.
        assertTrue(host.activity.queue.toString().contains("127.0.0.1:17078"));
        // Foreground notification id 1 shows the VPN service went into the foreground.
        assertEquals(1, shadowOf(host.services.get(VPNService.class).get()).getLastForegroundNotificationId());
    }

    @Test
    public void startFailsOnBlankConfigOrRefusedPermissions() throws Exception {
        launch(true);
        // With VPN consent refused, start ends in the RequestVPNPermission alert and never reaches
        // Started.
        host.vpnConsent = false;
        start(config());
        assertTrue(alerted("RequestVPNPermission"));
        assertFalse(status.contains(state("Started")));

        host.vpnConsent = true;
        // A path of only whitespace counts as an empty configuration.
        start(" ");
        assertTrue(alerted("EmptyConfiguration"));
        assertFalse(status.contains(state("Started")));
        assertEquals(state("Stopped"), last());
    }

    @Test
    public void deniedNotificationsStopTheStartUnlessDynamicNotificationIsOff() throws Exception {
        launch(false);
        // Both rounds share one host. alerts is cleared per round so each check sees only its own
        // round's alerts.
        for (boolean dynamic : new boolean[] {true, false}) {
            // The key carries the flutter. prefix that Flutter's shared_preferences plugin puts on
            // its keys.
            Prefs.getPrefs().edit().putBoolean("flutter.dynamic_notification", dynamic).apply();
            alerts.clear();
            start(config());
            // Answers the notification permission request made during start with a denial.
            int request = shadowOf(host.activity).getLastRequestedPermission().requestCode;
            host.activity.onRequestPermissionsResult(request, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                    new int[] {PackageManager.PERMISSION_DENIED});
            // With dynamic on, Started should never arrive, so 500 ms is enough. With it off, the
            // wait allows up to 5 s for Started.
            host.run(() -> status.contains(state("Started")), dynamic ? 500 : 5000);
            assertEquals(dynamic, alerts.toString().contains("alert=RequestNotificationPermission"));
            assertEquals(!dynamic, status.contains(state("Started")));
        }
    }

    @Test
    public void missingPortIsRefusedBeforeAnythingIsWritten() throws Exception {
        launch(true);
        // Without grpcPort the call fails with code START, and no active config path is stored.
        assertEquals("START", host.call("start", Map.of("path", config())).errorCode());
        assertFalse(Prefs.getPrefs().contains("flutter.active_config_path"));
        assertEquals(List.of(state("Stopped")), status);
    }

    @Test
    public void proxyModeNeedsNoConsent() throws Exception {
        launch(true);
        // In proxy mode ProxyService runs instead of the VPN service, so the refused consent has
        // no effect.
        Prefs.getPrefs().edit().putString("flutter.service-mode", "proxy").apply();
        host.vpnConsent = false;
        start(config());
        assertTrue(status.toString(), status.contains(state("Started")));
        assertTrue(alerts.isEmpty());
        assertEquals(1, shadowOf(host.services.get(ProxyService.class).get()).getLastForegroundNotificationId());
    }

    @Test
    public void systemRestartWithoutUserSessionStops() {
        launch(true);
        Service service = host.services.get(VPNService.class).get();
        // A null intent is how the system restarts a service. With no user session, the service
        // answers START_NOT_STICKY and stops itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(List.of(state("Stopped")), status);
    }

    @Test
    public void stopCallStopsTheRunningService() throws Exception {
        launch(true);
        start(config());
        // Cleared so only the events caused by stop are compared.
        status.clear();
        DartSide.Call call = host.call("stop", null);
        host.run(() -> status.contains(state("Stopped")), 5000);
        assertEquals(Boolean.TRUE, call.result());
        assertEquals(List.of(state("Stopping"), state("Stopped")), status);
        assertFalse(host.activity.readyToStart);
        assertFalse(Prefs.getPrefs().getBoolean("started_by_user", true));
        assertFalse(Prefs.getPrefs().getBoolean("flutter.starting_core_on_starting_service", true));
        Service service = host.services.get(VPNService.class).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // No receivers remain registered with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        // The tun descriptor is closed by the stop.
        assertFalse(VpnSystem.tun.getFileDescriptor().valid());
        // A second stop does nothing.
        host.services.get(VPNService.class).destroy();
        host.run(() -> false, 200);
        assertEquals(List.of(state("Stopping"), state("Stopped")), status);
    }

    @Test
    public void stopWhenNotRunningOnlyLogs() {
        launch(true);
        DartSide.Call call = host.call("stop", null);
        assertEquals(Boolean.TRUE, call.result());
        // Stopping an idle service only writes this log line under the A/MethodHandler tag, yet
        // still answers true.
        assertTrue(ShadowLog.getLogsForTag("A/MethodHandler").stream().anyMatch(l -> l.msg.equals("service is not running")));
        host.run(() -> false, 200);
        assertEquals(List.of(state("Stopped")), status);
    }
}
