/*
 * On the main dispatcher, starts the command server first and only then opens the tun interface.
 */
package app.service

import codes.greenstudio.vault1.bg.VPNService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnStarter(private val service: VPNService) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            service.startCommandServer()
            service.openTunInterface()
        }
    }
}
