package app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

/**
 * The BoxService's receiver (kind 0): SERVICE_CLOSE stops the service, an idle-mode change updates
 * idle.
 */
class ServiceCloseReceiver(
    private val kind: Int,
    private val boxService: BoxService,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "codes.greenstudio.vault1.SERVICE_CLOSE" -> boxService.stopService()
            PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED -> BoxService.serviceUpdateIdle(boxService)
        }
    }
}
