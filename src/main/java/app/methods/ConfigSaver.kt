/*
 * Answers a channel call that stores the active config path, profile name, debug flag, gRPC port
 * and memory-limit flag in shared preferences, then asks the main activity to start once
 * permissions are granted. Each value goes through its own edit and apply. A missing optional
 * value is stored as an empty string or false. Any exception is caught and reported as a START
 * error with its message.
 */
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
        // Any failure is answered with an error
        runCatching {
            // A non-map argument, or a missing or non-Int port, throws here, before anything is written.
            val args = params.arguments as Map<*, *>
            val grpcPort = args["grpcPort"] as Int
            val path = args["path"] as String?
            Prefs.getPrefs().edit().putString("flutter.active_config_path", path ?: "").apply()
            // A non-string name throws here, after the path has already been applied, so earlier
            // writes remain.
            val name = args["name"] as String?
            Prefs.getPrefs().edit().putString("flutter.active_profile_name", name ?: "").apply()
            val debug = args["debug"] as Boolean?
            Prefs.getPrefs().edit().putBoolean("flutter.debug_mode", debug ?: false).apply()
            Prefs.getPrefs().edit().putInt("grpc_port", grpcPort).apply()
            val disableMemoryLimit = args["disableMemoryLimit"] as Boolean?
            Prefs.getPrefs().edit().putBoolean("flutter.disable_memory_limit", disableMemoryLimit ?: false).apply()

            val activity = MainActivity.instance
            // The flag is set before startAfterPermissions is called.
            Prefs.setStartingCoreOnStartingService(true)
            activity.startAfterPermissions()
            // Success is sent once startAfterPermissions returns without throwing.
            callback.success(true)
        }.onFailure { callback.error("START", it.message, null) }
    }
}
