/*
 * Classifies device connectivity through ConnectivityManager and picks a path by SDK level. From
 * Lollipop on, it scans all networks and their capabilities. Below that, it reads only the active
 * network's legacy type. isVpnConnected also scans every network and returns false on older
 * releases.
 */
package io.dravoza.dna.core.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import io.dravoza.dna.core.system.NetworkType

/**
 * True when any connected network has a VPN transport. Missing info or capabilities count as not
 * VPN.
 */
fun ConnectivityManager.isVpnConnected(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        allNetworks.any {
            val info = getNetworkInfo(it)

            if (info?.isConnected == true) {
                val networkCapabilities = getNetworkCapabilities(it)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            } else {
                false
            }
        }
    } else {
        false
    }
}

fun ConnectivityManager.currentNetworkType(): NetworkType {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        currentNetworkTypeApi21AndHigher()
    else
        currentNetworkTypeApi20AndBelow()
}

/**
 * Returns at the first connected network with a recognised transport, following allNetworks order.
 * Within one network it checks ethernet, then wifi, then cellular. A VPN-only network falls
 * through to CELLULAR.
 */
private fun ConnectivityManager.currentNetworkTypeApi21AndHigher(): NetworkType {
    var anyConnected = false
    allNetworks.forEach { network ->
        getNetworkInfo(network)?.let { networkInfo ->
            if (networkInfo.isConnected) {
                anyConnected = true
                with(getNetworkCapabilities(network)) {
                    // Null capabilities on a connected network end the scan with NONE, even if a
                    // later network would match.
                    if (this == null) {
                        return NetworkType.NONE
                    }

                    if (hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return NetworkType.ETHERNET
                    } else if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return NetworkType.WIFI
                    } else if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return NetworkType.CELLULAR
                    }
                }
            }
        }
    }
    // Connected networks with no known transport are reported as CELLULAR; no connection is NONE.
    return if (anyConnected) NetworkType.CELLULAR else NetworkType.NONE
}

private fun ConnectivityManager.currentNetworkTypeApi20AndBelow(): NetworkType {
    val networkInfo = activeNetworkInfo
    return if (networkInfo?.isConnected == true) {
        // WiMAX counts as WIFI, and any other connected legacy type is reported as CELLULAR.
        when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX -> NetworkType.WIFI
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            else -> NetworkType.CELLULAR
        }
    } else {
        NetworkType.NONE
    }
}
