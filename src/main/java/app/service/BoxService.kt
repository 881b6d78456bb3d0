/*
 * Runs the lifecycle of a background service whose shared `state` LiveData is also given to the
 * binder and the notifier. `onStartCommand` refuses system restarts that have no user session,
 * moves Stopped to Starting, registers the close and idle receiver, and launches `startService` on
 * IO. `startService` starts the notifier, reads settings from Prefs, starts the command server on
 * Main, sets up the Mobile core, posts Started, may auto-start the core, and may enable dynamic
 * notification updates. Failures go through `reportError` to `serviceError` on Main, which
 * broadcasts the error and calls `stopService`, whose IO teardown ends in `serviceStop` on Main.
 */
package app.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.constant.LifecycleState
import app.constant.ServiceError
import app.methods.DeviceKeySigner
import app.methods.Prefs
import codes.greenstudio.vault1.Application
import codes.greenstudio.vault1.MainActivity
import codes.greenstudio.vault1.bg.ServiceBinder
import codes.greenstudio.vault1.bg.VPNService
import com.evtevik.core.libbox.CommandServer
import com.evtevik.core.libbox.InterfaceUpdateListener
import com.evtevik.core.libbox.Libbox
import com.evtevik.core.libbox.PlatformInterface
import com.evtevik.core.mobile.Mobile
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoxService(
    private val service: Service,
    private val pi: PlatformInterface,
) {

    /**
     * Ensures the receiver is registered once across repeated start commands and unregistered only
     * when registered, since Android throws when unregistering an unknown receiver.
     */
    private var receiverRegistered = false
    /**
     * Changed with `value` on main-thread paths and with `postValue` from the IO coroutine, where
     * the update lands asynchronously.
     */
    private val state = MutableLiveData(LifecycleState.Stopped)
    val binder = ServiceBinder(state)
    private val notifier = NotificationHelper(state, service)

    /**
     * Closed and cleared by `stopService` on the IO dispatcher.
     */
    internal var fileDescriptor: ParcelFileDescriptor? = null
    private var commandServer: CommandServer? = null
    private var activeProfile = ""

    /**
     * Registered in `onStartCommand` for the close action and device-idle changes.
     */
    private val stopReceiver = ServiceCloseReceiver(0, this)

    companion object {
        // `@JvmField` exposes this as a plain static field to Java callers.
        @JvmField
        var started = false

        @JvmField
        var configDir: File? = null

        // Passed to `Mobile.setup` as its fourth argument.
        private const val MAX_API_VERSION = 4L

        // A VPN service opens its tun interface right after the command server.
        private suspend fun startCommandServer(box: BoxService, pi: PlatformInterface) {
            if (pi is VPNService) VpnStarter(pi).run() else box.startCommandServer()
        }

        internal fun serviceUpdateIdle(box: BoxService) {
            // The value is null if the PowerManager is unavailable; it is only logged.
            val idle = box.service.getSystemService(PowerManager::class.java)?.isDeviceIdleMode
            Log.d("A/BoxService", "device idle mode: $idle")
        }

        // Last step of teardown, run on Main by `stopService` after the IO work.
        private fun serviceStop(box: BoxService) {
            box.commandServer?.close()
            box.commandServer = null
            box.state.value = LifecycleState.Stopped
            box.service.stopSelf()
        }

        // The core's log lines go to the activity's queue, which the logs channel sends.
        fun log(message: String) {
            // With no activity instance, the message is dropped.
            val queue = MainActivity.instance?.queue ?: return
            // Locking the queue makes adds from different threads happen one at a time.
            synchronized(queue) { queue.add(message) }
        }

        fun monitor(listener: InterfaceUpdateListener) {
            // Replaces any earlier listener.
            ActiveNetworkTracker.interfaceListener = listener
            // The listener is told the network the service starts on at once.
            ActiveNetworkTracker.activeNetwork?.let { ListenerStart.tell(listener, it) }
        }
    }

    fun startCommandServer() {
        // `also` calls `start` before assignment, so if `start` throws, the field keeps its old
        // value.
        commandServer = Libbox.newCommandServer(pi).also { it.start() }
    }

    /**
     * Must run on Main, because `stopService` sets `state.value`, which LiveData allows only on
     * the main thread.
     */
    private fun serviceError(error: ServiceError, message: String?) {
        Log.e("A/BoxService", "service error: $error $message")
        binder.broadcast { it.onError(error.ordinal, message) }
        stopService()
    }

    fun onStartCommand(intent: Intent?): Int {
        // A null intent means the system restarted the sticky service; it continues only if either
        // saved flag is true.
        if (intent == null) {
            val prefs = Prefs.getPrefs()
            val wasStarted = prefs.getBoolean("started_by_user", false)
            val wasRunning = prefs.getBoolean("flutter.starting_core_on_starting_service", false)
            if (!wasStarted && !wasRunning) {
                Log.d("A/BoxService", "service restarted by system without active user session, stopping")
                service.stopSelf()
                return Service.START_NOT_STICKY
            }
        }
        // Any state other than Stopped means a start is running or done, so a second start is
        // ignored.
        if (state.value != LifecycleState.Stopped) return Service.START_STICKY
        // Set synchronously so a start command arriving before the coroutine runs already sees
        // Starting.
        state.value = LifecycleState.Starting

        if (!receiverRegistered) {
            ContextCompat.registerReceiver(
                service, stopReceiver, IntentFilter().apply {
                    addAction("codes.greenstudio.vault1.SERVICE_CLOSE")
                    addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
                }, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiverRegistered = true
        }

        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) {
            startService(intent)
        }
        return Service.START_STICKY
    }

    private suspend fun startService(intent: Intent?) {
        try {
            state.postValue(LifecycleState.Starting)
            Log.d("A/BoxService", "starting service")
            // The notifier starts before any config check, so it runs even when startup later
            // fails.
            withContext(Dispatchers.Main) {
                notifier.start()
            }

            val configPath = Prefs.getPrefs().getString("flutter.active_config_path", "")!!
            // A blank path reports EmptyConfiguration, which stops the service before anything
            // else is started.
            if (configPath.isBlank()) {
                reportError(ServiceError.EmptyConfiguration, null)
                return
            }
            activeProfile = Prefs.getPrefs().getString("flutter.active_profile_name", "")!!

            withContext(Dispatchers.Main) {
                startCommandServer(this@BoxService, pi)
            }

            ActiveNetworkTracker.resolveActiveNetwork()

            val disableMemoryLimit = Prefs.getPrefs().getBoolean("flutter.disable_memory_limit", false)
            // The memory limit is on unless the user disabled it.
            Libbox.setMemoryLimit(!disableMemoryLimit)

            try {
                // Any setup failure reports CreateService and returns, so the state never reaches
                // Started.
                Mobile.setVault1DeviceSigner(DeviceKeySigner.instance)
                val baseDir = Prefs.getPrefs().getString("base_dir", "./")!!
                val workingDir = Prefs.getWorkingDir()
                val tempDir = Prefs.getPrefs().getString("tmp_dir", "./")!!
                val grpcPort = Prefs.getPrefs().getInt("grpc_port", 17078)
                val debugMode = Prefs.getPrefs().getBoolean("flutter.debug_mode", false)
                Mobile.setup(baseDir, workingDir, tempDir, MAX_API_VERSION, "127.0.0.1:$grpcPort", "", debugMode, pi)
            } catch (e: Exception) {
                reportError(ServiceError.CreateService, e.message)
                return
            }

            // Started is posted after setup and before any core auto-start.
            state.postValue(LifecycleState.Started)

            // Defaults to true when the intent is null or lacks the extra, as after a system
            // restart.
            var shouldStartCore = intent?.getBooleanExtra("startCore", true) ?: true
            val startCoreOnService = Prefs.getPrefs().getBoolean("flutter.starting_core_on_starting_service", false)
            // The core starts only if both prefs are true; a restart that passed the guard on
            // `flutter.starting_core_on_starting_service` alone leaves the core unstarted.
            if (startCoreOnService && shouldStartCore) {
                val wasStarted = Prefs.getPrefs().getBoolean("started_by_user", false)
                if (wasStarted) {
                    try {
                        Mobile.start("", "")
                        Libbox.setMemoryLimit(!Prefs.getPrefs().getBoolean("flutter.disable_memory_limit", false))
                    } catch (e: Exception) {
                        // An auto-start failure is only logged; the service stays Started.
                        Log.e("A/BoxService", "failed to auto-start core", e)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                serviceUpdateIdle(this@BoxService)
            }

            val dynamicNotification = Prefs.getPrefs().getBoolean("flutter.dynamic_notification", true)
            if (dynamicNotification) {
                // Below API 33 notifications are treated as enabled.
                val notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Application.notificationManager.areNotificationsEnabled()
                } else {
                    true
                }
                if (notificationsEnabled) {
                    notifier.show()
                    withContext(Dispatchers.Main) {
                        notifier.startUpdates()
                    }
                }
            }
        } catch (e: Exception) {
            reportError(ServiceError.StartService, e.message)
        }
    }

    private suspend fun reportError(error: ServiceError, message: String?) {
        // Moves to Main so `serviceError` can set LiveData values.
        withContext(Dispatchers.Main) {
            serviceError(error, message)
        }
    }

    fun stopService() {
        // Repeated calls after a full stop do nothing.
        if (state.value == LifecycleState.Stopped) return
        state.value = LifecycleState.Stopping
        // The receiver is removed synchronously, before the asynchronous teardown.
        if (receiverRegistered) {
            service.unregisterReceiver(stopReceiver)
            receiverRegistered = false
        }
        notifier.close()
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) {
            fileDescriptor?.close()
            fileDescriptor = null
            // StopEvent is emitted after the descriptor closes and before the flags are cleared
            // and the state becomes Stopped.
            ServiceEvents.events.emit(StopEvent())
            // Clear the auto-start flags so a system restart does not bring the service back
            Prefs.setStartedByUser(false)
            Prefs.setStartingCoreOnStartingService(false)
            withContext(Dispatchers.Main) {
                serviceStop(this@BoxService)
            }
            notifier.close()
        }
    }
}
