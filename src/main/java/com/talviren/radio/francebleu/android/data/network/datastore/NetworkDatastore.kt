/*
 * Tracks whether the device has a usable Wi-Fi, cellular or Ethernet connection. Construction
 * fetches the connectivity service and seeds the state flow from a live check. Between register
 * and unregister, the callback updates that flow. isNetworkAvailable and isConnectionAvailable
 * query the system on each call rather than reading the flow.
 */
package com.talviren.radio.francebleu.android.data.network.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Network availability: read on demand, and followed through a default network callback between
 * register and unregister, which feeds networkAvailableStateFlow.
 */
class NetworkDatastore(context: Context, private val timberProvider: TimberProvider) {

    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Kotlin runs initializers in declaration order, so this block must stay above
     * networkAvailableState, whose initial value reads connectivityManager; moving it below would
     * throw UninitializedPropertyAccessException.
     */
    init {
        init(context)
    }

    /**
     * Each call replaces both managers with ones from the given context.
     */
    fun init(context: Context) {
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val networkAvailableState = MutableStateFlow(isConnectionAvailable)

    val networkAvailableStateFlow: StateFlow<Boolean> = networkAvailableState.asStateFlow()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkAvailableState.value = true
        }

        override fun onLost(network: Network) {
            // Losing one network does not mean losing all, since the default may already have
            // switched to another, so the state is recomputed instead of set to false.
            networkAvailableState.value = isConnectionAvailable
        }
    }

    fun register() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Refreshes the value so it matches connectivity at registration rather than the value
        // from construction or the last callback.
        networkAvailableState.value = isConnectionAvailable
    }

    fun unregister() {
        try {
            // A second call, or a call without register, throws IllegalArgumentException, which is
            // logged rather than propagated.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // The callback was not registered.
            timberProvider.w(LOG_TAG, e, "unregister")
        }
    }

    fun isNetworkAvailable(): Boolean = isConnectionAvailable

    val isConnectionAvailable: Boolean
        @Suppress("DEPRECATION")
        @SuppressLint("InlinedApi")
        get() {
            // activeNetwork needs API 23, so older devices use the deprecated activeNetworkInfo.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With no active network, or no capabilities for it, the result is false.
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
                // A null activeNetworkInfo makes the type null, which falls to the else branch and
                // gives false.
                when (connectivityManager.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_WIFI     -> true
                    ConnectivityManager.TYPE_MOBILE   -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else                              -> false
                }
            }
        }

    companion object {
        private const val LOG_TAG = "NetworkDatastore"
    }
}
