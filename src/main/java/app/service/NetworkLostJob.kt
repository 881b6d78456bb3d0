/*
 * Emits a NetworkLostEvent for its network on the ServiceEvents stream.
 */
package app.service

import android.net.Network

class NetworkLostJob(
    private val network: Network
) {
    suspend fun run() {
        ServiceEvents.events.emit(NetworkLostEvent(network))
    }
}
