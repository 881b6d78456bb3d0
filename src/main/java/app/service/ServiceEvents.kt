/*
 * Events shared by the service's parts. With no replay, only current subscribers see an event, and
 * up to 64 events can wait for a slow subscriber before emit suspends.
 */
package app.service

import android.net.Network
import kotlinx.coroutines.flow.MutableSharedFlow

object ServiceEvents {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
}

class StopEvent

class NetworkLostEvent(val network: Network)

class NetworkOnlineEvent(val network: Network)

class NetworkUpdateEvent(val network: Network)
