/*
 * Registers a callback for internet-capable cellular, WiFi or Ethernet networks and forwards each
 * change to the shared BaseNetworkObserver, which also answers reads of the type and metrics.
 * start must run before callbacks arrive, and close unregisters the same callback. Both calls are
 * skipped if the ConnectivityManager has been collected.
 */
package io.dravoza.dna.core.system

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.currentNetworkType

import java.lang.ref.WeakReference

@DnaBean
internal class NetworkObserverApi21AndHigher(connectivityManager: ConnectivityManager, private val baseNetworkObserver: BaseNetworkObserver) : ConnectivityManager.NetworkCallback(), NetworkObserver, AutoStartable, AutoCloseable {

    private val weakConnectivityManager = WeakReference(connectivityManager)

    override val networkType: NetworkType
        get() = baseNetworkObserver.networkType

    override val networkMetrics: NetworkMetrics
        get() = baseNetworkObserver.networkMetrics

    override fun start() {
        // The transport types in one request are alternatives, so any internet-capable network
        // with one of them matches.
        weakConnectivityManager.get()?.registerNetworkCallback(NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build(), this)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // The order of the checks sets priority when a network has several transports: Ethernet,
        // then WiFi, then cellular. A network with both WiFi and cellular reports WIFI.
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> baseNetworkObserver.networkChange(NetworkType.ETHERNET)
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> baseNetworkObserver.networkChange(NetworkType.WIFI)
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> baseNetworkObserver.networkChange(NetworkType.CELLULAR)
            else -> baseNetworkObserver.networkChange(NetworkType.NONE)
        }
    }

    override fun onLost(network: Network) {
        // Another network may still be up, so the type is read again rather than set to NONE.
        baseNetworkObserver.networkChange(weakConnectivityManager.get()?.currentNetworkType() ?: NetworkType.NONE)
    }

    override fun close() {
        weakConnectivityManager.get()?.unregisterNetworkCallback(this)
    }
}
