/*
 * Tracks whether a VPN network is active and accumulates time spent on it, and can shut the SDK
 * down when a VPN appears. start registers this object as a network callback for VPN transports
 * with internet capability. onAvailable and onLost then feed networkChange, which credits elapsed
 * timer time while the previous state was connected and stores the new flag. getTimeSpentOnVpn
 * flushes the open interval, returns the total in seconds and resets it, so each call reports only
 * the time since the previous one. The connectivity manager is held weakly, so start and close do
 * nothing once it has been collected.
 */
package io.dravoza.dna.core.system

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.dravoza.dna.core.State
import io.dravoza.dna.core.analytics.Timer
import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import java.lang.ref.WeakReference

@DnaBean
class VpnObserverApi21AndHigher constructor(connectivityManager: ConnectivityManager,
                                                                                       private val stateManager: StateManager,
                                                                                       private val killOnVpnConnection: Boolean,
                                                                                       isVpnConnected: Boolean,
                                                                                       private val timer: Timer = Timer()) : ConnectivityManager.NetworkCallback(), VpnObserver, AutoStartable, AutoCloseable {


    private val weakConnectivityManager: WeakReference<ConnectivityManager> = WeakReference(connectivityManager)

    /**
     * Volatile so isVpnConnected sees the latest value without taking the lock held by
     * networkChange.
     */
    @Volatile
    private var isVpnConnected = isVpnConnected

    @Volatile
    private var timeSpentOnVpnInMs: Long = 0

    override fun isVpnConnected(): Boolean {
        return isVpnConnected
    }

    @Synchronized
    override fun getTimeSpentOnVpn(): Float {
        // Passing the current state closes the open interval without changing the flag. For
        // example, if the device has been on VPN for 2500 ms since the last timer read, 2500 is
        // added and 2.5 is returned.
        networkChange(isVpnConnected())
        val timeSpentOnVpn = timeSpentOnVpnInMs / 1000f
        timeSpentOnVpnInMs = 0
        return timeSpentOnVpn
    }

    override fun start() {
        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(LogLevel.DEBUG,
                    "[NETWORK][VPN] Initial network -> vpnConnected:${isVpnConnected()} killOnVpnConnection:$killOnVpnConnection",
                    null, arrayOf(LogScope.MISC))
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }

        // Default requests carry NET_CAPABILITY_NOT_VPN, which would exclude VPN networks, so it
        // is removed before asking for the VPN transport.
        weakConnectivityManager.get()?.registerNetworkCallback(NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build(), this)
    }

    override fun onAvailable(network: Network) {
        networkChange(true)
    }

    override fun onLost(network: Network) {
        networkChange(false)
    }

    override fun close() {
        weakConnectivityManager.get()?.unregisterNetworkCallback(this)
    }

    @Synchronized
    fun networkChange(isVpnConnected: Boolean) {
        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(LogLevel.DEBUG,
                    "[NETWORK][VPN] Vpn changed -> isVpnConnected:$isVpnConnected", null, arrayOf(LogScope.MISC))
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }

        // With the kill switch on, a VPN connection disables the SDK and leaves the flag and the
        // time total untouched.
        if (killOnVpnConnection && isVpnConnected) {
            if (Logger.shouldLog(LogLevel.DEBUG)) {
                val log = Logger.logBuilder.makeFullLog(LogLevel.DEBUG,
                        "[NETWORK][VPN] Vpn kill switch -> shutdown sdk", null, arrayOf(LogScope.MISC))
                Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
            }
            stateManager.updateState(State.DEFINITELY_DISABLED)
        } else {
            // This reads the previous state, before the flag is overwritten below, to decide
            // whether the interval that just ended was spent on VPN.
            if (isVpnConnected()) {
                timeSpentOnVpnInMs += timer.elapsedMillis()
            } else {
                // The result is discarded, but reading the timer still starts a new interval, so
                // time spent off VPN is not credited later.
                timer.elapsedMillis()
            }
            this.isVpnConnected = isVpnConnected
        }
    }
}
