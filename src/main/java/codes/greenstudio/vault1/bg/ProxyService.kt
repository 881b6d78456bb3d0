/*
 * The proxy-mode service. Start commands, binding and destruction go to one BoxService, and the
 * core's platform calls for logging and interface monitoring go to BoxService's static helpers.
 */
package codes.greenstudio.vault1.bg

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.service.BoxService
import com.evtevik.core.libbox.InterfaceUpdateListener
import com.evtevik.core.libbox.PlatformInterface

class ProxyService : Service(), PlatformInterface {
    private val box = BoxService(this, this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = box.onStartCommand(intent)

    override fun onBind(intent: Intent): IBinder = box.binder

    override fun onDestroy() {
        box.stopService()
        super.onDestroy()
    }

    override fun writeLog(message: String) = BoxService.log(message)

    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) =
        BoxService.monitor(listener)
}
