/*
 * Turns legacy connectivity broadcasts into network type changes on the shared
 * BaseNetworkObserver, which also answers reads of the type and metrics. Only CONNECTIVITY_ACTION
 * broadcasts are received.
 */
package io.dravoza.dna.core.system

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.dravoza.dna.core.context.bean.BroadcastReceiverBean
import io.dravoza.dna.core.context.bean.DnaBean

@DnaBean
internal class NetworkObserverApi19(private val baseNetworkObserver: BaseNetworkObserver) : BroadcastReceiverBean(), NetworkObserver {

    override val networkType: NetworkType
        get() = baseNetworkObserver.networkType

    override val networkMetrics: NetworkMetrics
        get() = baseNetworkObserver.networkMetrics

    override fun intentFilter(): IntentFilter = IntentFilter().also {
        it.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // The no-connectivity extra takes precedence over the network type extra and maps to NONE.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            baseNetworkObserver.networkChange(NetworkType.NONE)
        } else {
            // WiMAX counts as WiFi. Any other value, including -1 when the extra is missing, is
            // reported as cellular.
            when (intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1)) {
                ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX -> baseNetworkObserver.networkChange(NetworkType.WIFI)
                ConnectivityManager.TYPE_ETHERNET -> baseNetworkObserver.networkChange(NetworkType.ETHERNET)
                else -> baseNetworkObserver.networkChange(NetworkType.CELLULAR)
            }
        }
    }
}
