package app.methods

import codes.greenstudio.vault1.MainActivity
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class ConfigSaver(
    private val callback: MethodChannel.Result,
    private val params: MethodCall,
) {
    suspend fun CoroutineScope.invoke() {
        // Any failure is swallowed and leaves the call unanswered
        runCatching {
            // A non-map argument throws here, before anything is written.
            val args = params.arguments as Map<*, *>
            val path = args["path"] as String?
            Prefs.getPrefs().edit().putString("flutter.active_config_path", path ?: "").apply()
            val name = args["name"] as String?
            Prefs.getPrefs().edit().putString("flutter.active_profile_name", name ?: "").apply()
            val debug = args["debug"] as Boolean?
            Prefs.getPrefs().edit().putBoolean("flutter.debug_mode", debug ?: false).apply()
            // A missing or non-Int port throws here after the three earlier keys are already
            // applied, so a failed call can leave settings partly written.
            val grpcPort = args["grpcPort"] as Int
            Prefs.getPrefs().edit().putInt("grpc_port", grpcPort).apply()
            val disableMemoryLimit = args["disableMemoryLimit"] as Boolean?
            Prefs.getPrefs().edit().putBoolean("flutter.disable_memory_limit", disableMemoryLimit ?: false).apply()

            val activity = MainActivity.instance
            // The flag is set before startAfterPermissions so the start path can read it.
            Prefs.setStartingCoreOnStartingService(true)
            activity.startAfterPermissions()
            callback.success(true)
        }
    }
}
