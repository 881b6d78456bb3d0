/*
 * Turns the service's event flow into network state for the core. The first use of NetworkListener
 * launches one task in GlobalScope, and its channel carries ListenerStart objects to that task.
 * Each ListenerStart registers its callback when it subscribes to ServiceEvents, records the
 * active and physical networks in the tracker as events arrive, and tells the tracker's interface
 * listener about changes. A StopEvent ends the collection by cancellation.
 */
package app.service

import android.net.Network
import android.net.NetworkCapabilities
import callbacks.NetworkListenerCallback
import codes.greenstudio.vault1.Application
import com.evtevik.core.libbox.InterfaceUpdateListener
import java.io.Closeable
import java.net.NetworkInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
object NetworkListener {
    /**
     * UNLIMITED capacity means a send never suspends, so a ListenerStart can be handed over
     * without waiting for the consumer.
     */
    val channel = Channel<ListenerStart>(Channel.UNLIMITED)

    init {
        GlobalScope.launch { LaunchedTask().run() }
    }
}

/**
 * Registers the callback with the system and hands the network events to the tracker until the
 * service stops; closing unregisters the callback.
 */
class ListenerStart(
    private val tracker: ActiveNetworkTracker,
    private val callback: NetworkListenerCallback,
) : Closeable {
    suspend fun observe(): Nothing {
        // The callback is registered inside onSubscription, so registration happens only once the
        // collector is subscribed. Events the callback emits straight away therefore reach this
        // collector, even though the shared flow keeps no replay.
        ServiceEvents.events
            .onSubscription { Application.connectivityManager.registerDefaultNetworkCallback(callback) }
            .collect { event ->
                when (event) {
                    is StopEvent -> throw CancellationException("service stopped")
                    is NetworkOnlineEvent -> update(event.network)
                    is NetworkUpdateEvent -> update(event.network)
                    is NetworkLostEvent -> lost(event.network)
                }
            }
    }

    private fun update(network: Network) {
        tracker.activeNetwork = network
        val capabilities = Application.connectivityManager.getNetworkCapabilities(network)
        // A network with no capabilities, or one without the VPN transport, counts as physical.
        // For example, a Wi-Fi update sets both fields, while a VPN update sets only
        // activeNetwork.
        if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            tracker.physicalNetwork = network
        }
        tracker.interfaceListener?.let { tell(it, network) }
    }

    private fun lost(network: Network) {
        // The physical network is cleared whenever it is lost. The listener hears about a loss
        // only when the lost network was the active one, and then an empty name with index -1
        // tells it there is no default interface.
        if (tracker.physicalNetwork == network) tracker.physicalNetwork = null
        if (tracker.activeNetwork != network) return
        tracker.activeNetwork = null
        tracker.interfaceListener?.updateDefaultInterface("", -1, false, false)
    }

    override fun close() {
        Application.connectivityManager.unregisterNetworkCallback(callback)
    }

    companion object {
        /** Tells the listener the network's interface name, index and metering. */
        fun tell(listener: InterfaceUpdateListener, network: Network) {
            val capabilities = Application.connectivityManager.getNetworkCapabilities(network)
            val name = Application.connectivityManager.getLinkProperties(network)?.interfaceName ?: ""
            // getByName can throw SocketException. A missing interface and a thrown exception both
            // give -1.
            val index = runCatching { NetworkInterface.getByName(name)?.index }.getOrNull() ?: -1
            // A network counts as metered unless NOT_METERED is present, so unknown capabilities
            // count as expensive.
            val expensive = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true
            listener.updateDefaultInterface(name, index, expensive, false)
        }
    }
}
