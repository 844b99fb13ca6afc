/*
 * Tracks the current NetworkType and splits the time reported by the timer into three buckets:
 * Wi-Fi or Ethernet, cellular, and everything else. networkChange credits the timer's elapsed
 * milliseconds to the type being left, records the new type and forwards it to networkHandler.
 * Reading networkMetrics first calls networkChange with the current type to credit the open
 * interval. It then converts each bucket to seconds and zeroes it, so each read covers only the
 * time since the previous read.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.analytics.Timer
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

/**
 * Base implementation of a NetworkObserver.
 * Keeps track of the current NetworkType and provides
 * metrics about the time spent on each network.
 * Metrics are flushed every time networkMetrics is read
 */
internal class BaseNetworkObserver(private val networkHandler: NetworkHandler,
                          initNetworkType: NetworkType,
                          private val timer: Timer = Timer()) : NetworkObserver {

    // Network types metrics
    @Volatile private var timeSpentOnCellularNetworkInMs = 0L
    @Volatile private var timeSpentOnWifiAndEthernetNetworkInMs = 0L
    @Volatile private var timeSpentWithoutNetworkInMs = 0L

    /**
     * Volatile lets networkType be read without the lock, while writes happen only inside
     * networkChange under the lock.
     */
    @Volatile
    private var _networkType=initNetworkType
    override val networkType:NetworkType
        get() = _networkType

    init {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val message = Logger.logBuilder.makeFullLog(
                level,
                "[NETWORK] Initial network -> networkType:$initNetworkType",
                null,
                arrayOf(LogScope.MISC))
            Logger.sink.write(level, "[DNA]", message)
        }
    }

    override val networkMetrics: NetworkMetrics get() {
        // This uses the same monitor as the @Synchronized networkChange, and the lock is
        // reentrant, so the nested call does not block and no change can slip in between the flush
        // and the resets.
        synchronized(this@BaseNetworkObserver) {
            networkChange(_networkType)     // flush timers

            // Example: 2500 ms on Wi-Fi becomes 2.5f seconds before the bucket is zeroed.
            val timeSpentOnWifiAndEthernetInSec = timeSpentOnWifiAndEthernetNetworkInMs / 1_000f
            timeSpentOnWifiAndEthernetNetworkInMs = 0L
            val timeSpentOnCellularInSec = timeSpentOnCellularNetworkInMs / 1_000f
            timeSpentOnCellularNetworkInMs = 0L
            val timeSpentWithoutNetworkInSec = timeSpentWithoutNetworkInMs / 1_000f
            timeSpentWithoutNetworkInMs = 0L

            return NetworkMetrics(
                timeSpentOnCellularInSec,
                timeSpentOnWifiAndEthernetInSec,
                timeSpentWithoutNetworkInSec)
        }
    }

    @Synchronized fun networkChange(networkType: NetworkType) {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val message = Logger.logBuilder.makeFullLog(
                level,
                "[NETWORK] network changed -> networkType:$networkType",
                null,
                arrayOf(LogScope.MISC))
            Logger.sink.write(level, "[DNA]", message)
        }
        networkHandler.updateNetworkType(networkType)

        // The switch is on the old type, so the interval goes to the network that was active, and
        // any type other than ETHERNET, WIFI or CELLULAR counts as time without network.
        when (_networkType) {
            NetworkType.ETHERNET,
            NetworkType.WIFI -> {
                timeSpentOnWifiAndEthernetNetworkInMs += timer.elapsedMillis()
            }
            NetworkType.CELLULAR -> {
                timeSpentOnCellularNetworkInMs += timer.elapsedMillis()
            }
            else -> {
                timeSpentWithoutNetworkInMs += timer.elapsedMillis()
            }
        }

        _networkType = networkType
    }
}
