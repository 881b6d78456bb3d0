/*
 * Emits a NetworkOnlineEvent for its network on the ServiceEvents stream.
 */
package app.service

import android.net.Network

class NetworkOnlineJob(
    private val network: Network
) {
    suspend fun run() {
        ServiceEvents.events.emit(NetworkOnlineEvent(network))
    }
}
