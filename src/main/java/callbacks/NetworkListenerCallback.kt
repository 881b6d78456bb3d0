package callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.service.NetworkLostJob
import app.service.NetworkOnlineJob
import app.service.NetworkUpdateJob
import codes.greenstudio.vault1.Application
import kotlinx.coroutines.runBlocking

/**
 * The default-network callback; networks with the ignored transport (4, a VPN such as this app's
 * own) are not reported as available or changed.
 */
class NetworkListenerCallback(private val ignoredTransport: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (Application.connectivityManager.getNetworkCapabilities(network)?.hasTransport(ignoredTransport) == true) return
        runBlocking { NetworkOnlineJob(network).run() }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.hasTransport(ignoredTransport)) return
        runBlocking { NetworkUpdateJob(network).run() }
    }

    override fun onLost(network: Network) {
        runBlocking { NetworkLostJob(network).run() }
    }
}
