/*
 * Keeps a process-wide connectivity flag that a system network callback updates.
 * initNetworkMonitor must run before isConnected reflects anything, and releaseNetworkMonitor
 * unregisters the callback and clears both references. getMediaCurrentPositionMillis reads the
 * flag to tell buffering offline apart from buffering online.
 */
package com.talviren.player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

internal object NetworkMonitor {
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Stays false until onAvailable first fires after registration.
     */
    internal var isNetworkConnected = false

    fun initNetworkMonitor(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reuses an existing callback object when one is already held, and registers it again
        // below.
        networkCallback =
            networkCallback ?: object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    isNetworkConnected = true
                }

                override fun onLost(network: Network) {
                    isNetworkConnected = false
                }
            }
        networkCallback?.let {
            // From API level N the callback follows the system default network; older versions use
            // a request built with the builder's default settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.registerDefaultNetworkCallback(it)
            } else {
                val request = NetworkRequest.Builder().build()
                connectivityManager?.registerNetworkCallback(request, it)
            }
        }
    }

    fun releaseNetworkMonitor() {
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        connectivityManager = null
        // Clearing both references lets a later initNetworkMonitor build and register a fresh
        // callback.
        networkCallback = null
    }

    fun isConnected() = isNetworkConnected
}
