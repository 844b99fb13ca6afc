/*
 * Samples memory figures from MemoryService on each watch call and turns the free share of maximum
 * memory into a ThreatLevel using two thresholds. It also keeps minimum, maximum and
 * running-average free-memory statistics for analytics. The last returned level is stored in
 * currentThreatLevel, so the verdict in the middle band depends on the previous call.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.analytics.AtomicStaircaseLong
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.system.GarbageCollectorObserver
import io.dravoza.dna.core.system.MemoryService
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.percentageOf
import io.dravoza.dna.core.utils.setAndGet
import io.dravoza.dna.core.utils.setIfBigger
import io.dravoza.dna.core.utils.setIfSmaller

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

@DnaBean
internal class MemoryWatcher(private val memoryService: MemoryService,
                             private val adaptiveResourceHandler: AdaptiveResourceHandler,
                             private val actionThreshold: Double,
                             private val killThreshold: Double,
                             private val garbageCollectorObserver: GarbageCollectorObserver? = null) : Watcher {

    private val currentThreatLevel = AtomicReference(ThreatLevel.LOW)
    /**
     * These sentinels let the first sample always win setIfBigger and setIfSmaller, and each stats
     * report resets the fields to them.
     */
    private val maxUsableMemory = AtomicLong(Long.MIN_VALUE)
    private val minUsableMemory = AtomicLong(Long.MAX_VALUE)
    private val averageUsableMemory = AtomicStaircaseLong(0L)

    init {
        Logger.d(LogScope.WATCHDOG, "MemoryWatcher started")
    }

    override fun watch(): ThreatLevel {
        val threatLevel = determineThreatLevelFromMemoryState()

        if (threatLevel == ThreatLevel.HIGH) {
            adaptiveResourceHandler.p2pCacheHigh()
        }
        // The new level is stored so that the next call's HIGH-band decision can compare against
        // it.
        return currentThreatLevel.setAndGet(threatLevel)
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "watchdog", "memoryWatcher").apply {
            put("threatLevel", currentThreatLevel.get())
            // getAndSet limits max and min to samples taken since the previous report; if no
            // sample came in between, the sentinel values are reported, while the average is never
            // reset here.
            put("maxFreeMemory", maxUsableMemory.getAndSet(Long.MIN_VALUE))
            put("minFreeMemory", minUsableMemory.getAndSet(Long.MAX_VALUE))
            put("avgFreeMemory", averageUsableMemory.get())
        }
    }

    private fun determineThreatLevelFromMemoryState(): ThreatLevel {
        try {
            val maxT = memoryService.maxMemory
            val frT = memoryService.freeMemory

            maxUsableMemory setIfBigger frT
            minUsableMemory setIfSmaller frT
            averageUsableMemory add frT

            // With no observer a GC is assumed, so a repeated HIGH stays HIGH instead of falling
            // back to LOW.
            val gcOccured =  garbageCollectorObserver?.didGcOccurred() ?: true

            // Both thresholds must be on the same scale as the value percentageOf returns.
            val freeMemPercentage = frT percentageOf maxT
            // At or above actionThreshold is LOW, from killThreshold up to it is HIGH, and
            // anything lower, or a value in neither range, is CRITICAL; for example, with action
            // 20 and kill 10, 25 gives LOW, 15 gives HIGH on first entry and 5 gives CRITICAL.
            var threat =
                    if (freeMemPercentage in actionThreshold..Double.MAX_VALUE) {
                        ThreatLevel.LOW
                    } else if (freeMemPercentage in killThreshold..actionThreshold) {
                        when {
                            currentThreatLevel.get() != ThreatLevel.HIGH -> ThreatLevel.HIGH // First notice that we are on the threat zone
                            gcOccured -> ThreatLevel.HIGH // We are in threat area but a GC occurred before the check, maybe state will improve
                            else -> ThreatLevel.LOW // HIGH alert already triggered but no memory evolution => Do as if LOW alert
                        }
                    } else {
                        ThreatLevel.CRITICAL
                    }
            Logger.d(LogScope.WATCHDOG, "Memory -> freeMemoryPercentage:$freeMemPercentage gcOccurred:$gcOccured threatLevel:$threat")
            return threat
        } catch (e: Exception) {
            // Any failure while reading memory counts as CRITICAL, which makes the Watchdog stop
            // polling.
            return ThreatLevel.CRITICAL
        }
    }
}
