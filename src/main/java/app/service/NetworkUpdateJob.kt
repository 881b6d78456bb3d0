/*
 * Emits a NetworkUpdateEvent for its network on the ServiceEvents stream.
 */
package app.service

import android.net.Network

class NetworkUpdateJob(
    private val network: Network
) {
    suspend fun run() {
        ServiceEvents.events.emit(NetworkUpdateEvent(network))
    }
}
