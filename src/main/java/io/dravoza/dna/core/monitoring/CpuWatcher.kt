/*
 * Rates CPU usage on each watch call and reports repeated HIGH readings to the handler. The latest
 * level sits in an AtomicReference shared by watch and appendStatsAnalytics. Unlike the battery
 * watcher, this class keeps no on/off state.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.system.CpuService
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.setAndGet

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

@DnaBean
internal class CpuWatcher(
    private val cpuService: CpuService,
    private val adaptiveResourceHandler: AdaptiveResourceHandler,
    private val actionThreshold: Double,
    private val killThreshold: Double
) : Watcher {

    private var currentThreatLevel = AtomicReference(ThreatLevel.LOW)

    init {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(
                level,
                "CpuWatcher(${cpuService.measurementType}) started",
                null,
                scopes
            )
            Logger.sink.write(level, "[DNA]", log)
        }
    }

    override fun watch(): ThreatLevel {
        val newThreatLevel = determineThreatLevelFromCpuState()

        // Sent on every HIGH result; neither CRITICAL nor UNKNOWN triggers a call.
        if (newThreatLevel == ThreatLevel.HIGH) adaptiveResourceHandler.peerPoolHigh()

        // The new level goes into the shared reference, which appendStatsAnalytics later reads.
        return currentThreatLevel.setAndGet(newThreatLevel)
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "watchdog", "cpuWatcher")
            .put("threatLevel", currentThreatLevel.get())
    }

    internal fun determineThreatLevelFromCpuState(): ThreatLevel {
        val cpuLevel = cpuService.usage
        val threatLevel = when {
            // NaN fails every range test and would otherwise fall through to CRITICAL, so it is
            // tested first.
            cpuLevel.isNaN() -> ThreatLevel.UNKNOWN
            // A usage equal to actionThreshold counts as LOW. With thresholds 0.7 and 0.9, usage
            // 0.7 is LOW, 0.8 and 0.9 are HIGH, and 0.95 is CRITICAL.
            cpuLevel in Double.NEGATIVE_INFINITY..actionThreshold -> ThreatLevel.LOW
            cpuLevel in actionThreshold..killThreshold -> ThreatLevel.HIGH
            else -> ThreatLevel.CRITICAL
        }
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "Cpu -> usage:$cpuLevel threatLevel:$threatLevel", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        return threatLevel
    }
}
