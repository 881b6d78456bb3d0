package app.methods

import codes.greenstudio.vault1.MainActivity
import kotlinx.coroutines.CoroutineScope
import p4.n_2
import q4.o_2

internal class ConfigSaver(
    private val callback: n_2,
    private val params: o_2,
) {
    suspend fun CoroutineScope.invoke() {
        // Any failure is swallowed and leaves the call unanswered
        runCatching {
            // A non-map argument throws here, before anything is written.
            val args = params.b as Map<*, *>
            val path = args["path"] as String?
            prefs.preferences.edit().putString("flutter.active_config_path", path ?: "").apply()
            val name = args["name"] as String?
            prefs.preferences.edit().putString("flutter.active_profile_name", name ?: "").apply()
            val debug = args["debug"] as Boolean?
            prefs.preferences.edit().putBoolean("flutter.debug_mode", debug ?: false).apply()
            // A missing or non-Int port throws here after the three earlier keys are already
            // applied, so a failed call can leave settings partly written.
            val grpcPort = args["grpcPort"] as Int
            prefs.preferences.edit().putInt("grpc_port", grpcPort).apply()
            val disableMemoryLimit = args["disableMemoryLimit"] as Boolean?
            prefs.preferences.edit().putBoolean("flutter.disable_memory_limit", disableMemoryLimit ?: false).apply()

            val activity = MainActivity.instance
            // The flag is set before startAfterPermissions so the start path can read it.
            prefs.set_starting_core_on_starting_service(true)
            activity.startAfterPermissions()
            callback.c(true)
        }
    }
}
