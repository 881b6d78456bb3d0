package app.service

import android.net.Network
import android.net.NetworkCapabilities

import callbacks.NetworkListenerCallback

import codes.greenstudio.vault1.Application

import com.evtevik.core.libbox.InterfaceUpdateListener

object ActiveNetworkTracker {

    var physicalNetwork: Network? = null

    var activeNetwork: Network? = null

    var interfaceListener: InterfaceUpdateListener? = null

    suspend fun resolveActiveNetwork() {
        // Register this tracker with the network listener before reading the current network.
        NetworkListener.channel.send(ListenerStart(this, NetworkListenerCallback(4)))

        // Null when there is no default network; physicalNetwork then keeps the value it held
        // before.
        activeNetwork =
            Application.connectivityManager.activeNetwork

        if (activeNetwork != null) {
            // Capabilities can be null if the network went away after the lookup; that case still
            // counts as physical.
            val capabilities =
                Application.connectivityManager
                    .getNetworkCapabilities(activeNetwork!!)

            // Only a network that is not a VPN is remembered as the physical one.
            if (
                capabilities == null ||
                !capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN
                )
            ) {
                physicalNetwork = activeNetwork
            }
        }
    }
}
