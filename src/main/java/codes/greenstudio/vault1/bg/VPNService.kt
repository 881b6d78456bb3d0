/*
 * Runs the device VPN by handing its start, bind, stop and revoke callbacks to one BoxService,
 * built with this object as both service and platform interface; openTunInterface builds the
 * tunnel and gives its descriptor to that box.
 */
package codes.greenstudio.vault1.bg

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import app.service.BoxService
import codes.greenstudio.vault1.R
import com.evtevik.core.libbox.InterfaceUpdateListener
import com.evtevik.core.libbox.PlatformInterface

class VPNService : VpnService(), PlatformInterface {
    private val box = BoxService(this, this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = box.onStartCommand(intent)

    /**
     * Only binds that carry the system VPN action get VpnService's own binder; every other bind
     * gets the box's binder.
     */
    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else box.binder

    override fun onDestroy() {
        box.stopService()
        super.onDestroy()
    }

    override fun onRevoke() {
        box.stopService()
    }

    fun startCommandServer() = box.startCommandServer()

    fun openTunInterface() {
        box.fileDescriptor = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress("172.19.0.1", 30)
            .addRoute("0.0.0.0", 0)
            .establish()
    }

    override fun writeLog(message: String) = BoxService.log(message)

    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) =
        BoxService.monitor(listener)
}
