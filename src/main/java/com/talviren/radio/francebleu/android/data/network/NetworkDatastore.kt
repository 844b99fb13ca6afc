package com.talviren.radio.francebleu.android.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build

/**
 * Single shared instance; call init before reading isConnectionAvailable, otherwise the lateinit
 * managers throw UninitializedPropertyAccessException.
 */
class NetworkDatastore {

    companion object {
        val instance = NetworkDatastore()
    }

    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    fun init(context: Context) {
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val isConnectionAvailable: Boolean
        @Suppress("DEPRECATION")
        @SuppressLint("InlinedApi")
        get() {
            // activeNetwork needs API 23, so older devices use the deprecated activeNetworkInfo.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                // Only Wi-Fi, cellular and Ethernet count as connected; any other transport, or no
                // active network, gives false.
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else                                                              -> false
                }
            } else {
                when (connectivityManager.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_WIFI     -> true
                    ConnectivityManager.TYPE_MOBILE   -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else                              -> false
                }
            }
        }
}
