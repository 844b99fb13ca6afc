/*
 * Rates battery state on each watch call and switches P2P on or off through the handler. The
 * peerPoolActive flag remembers whether P2P was last suspended, so suspend and activate are sent
 * once per change. The last computed level is kept for the stats payload.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.system.BatteryService
import io.dravoza.dna.core.utils.getOrInsertJSONObject

import org.json.JSONObject

@DnaBean
class BatteryWatcher(
    private val batteryService: BatteryService,
    private val adaptiveResourceHandler: AdaptiveResourceHandler,
    private val actionThreshold: Int,
    private val killThreshold: Int,
    private val ignorePlugged: Boolean,
    private val killInPowerSaveMode: Boolean,
    private val killInLowBattery: Boolean,
    private var peerPoolActive: Boolean = true
) : Watcher {

    /**
     * Holds the result of the latest watch call; it stays LOW until watch first runs.
     */
    private var currentThreatLevel = ThreatLevel.LOW

    init {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "BatterWatcher started", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
    }

    override fun watch(): ThreatLevel {
        currentThreatLevel = determineThreatLevelFromBatteryState()
        // HIGH suspends P2P and only LOW re-enables it; CRITICAL changes nothing. For example,
        // LOW→HIGH suspends, HIGH→CRITICAL sends nothing, and CRITICAL→LOW activates again.
        if (peerPoolActive && currentThreatLevel == ThreatLevel.HIGH) {
            adaptiveResourceHandler.suspendP2P()
            peerPoolActive = false
        } else if (!peerPoolActive && currentThreatLevel == ThreatLevel.LOW) {
            adaptiveResourceHandler.activeP2P()
            peerPoolActive = true
        }
        return currentThreatLevel
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        // Creates or reuses the nested native.watchdog.batteryWatcher object and stores the latest
        // level there.
        statsPayload.getOrInsertJSONObject("native", "watchdog", "batteryWatcher")
            .put("threatLevel", currentThreatLevel)
    }

    internal fun determineThreatLevelFromBatteryState(): ThreatLevel {
        val isPlugged = batteryService.isPlugged()
        val isPowerSaveModeOn = batteryService.isPowerSaveModeOn()
        val isLowBattery = batteryService.isLowBattery()
        val batteryLevel = batteryService.batteryLevel

        // Branch order matters: being plugged in overrides everything unless ignorePlugged is set,
        // and the power-save and low-battery flags override the numeric level.
        val threatLevel = when {
            isPlugged && !ignorePlugged -> ThreatLevel.LOW
            isPowerSaveModeOn && killInPowerSaveMode -> ThreatLevel.CRITICAL
            isLowBattery && killInLowBattery -> ThreatLevel.CRITICAL
            // The boundary value matches the first range that contains it. With actionThreshold 30
            // and killThreshold 15, a level of 30 is LOW, 29 down to 15 is HIGH, and 14 is
            // CRITICAL.
            batteryLevel in actionThreshold..Int.MAX_VALUE -> ThreatLevel.LOW
            batteryLevel in killThreshold..actionThreshold -> ThreatLevel.HIGH
            else -> ThreatLevel.CRITICAL
        }

        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(
                level,
                "Battery -> batteryLevel:$batteryLevel isPlugged:$isPlugged isPowerSaveModeOn:$isPowerSaveModeOn " +
                        "isLowBattery:$isLowBattery threatLevel:$threatLevel",
                null,
                scopes
            )
            Logger.sink.write(level, "[DNA]", log)
        }
        return threatLevel
    }
}
