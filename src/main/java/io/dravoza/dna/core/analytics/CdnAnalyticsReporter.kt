/*
 * Counts CDN fallback bytes in three separate counter sets and writes them into the stats and
 * traffic payloads. Each addition goes to all three sets. The stats and traffic sets are each
 * drained to zero only by their own payload. The absolute set is never reset, so it holds a
 * lifetime total. The state manager's current state decides whether drained values replace what
 * other reporters already put in the payload.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.State
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.insert

import org.json.JSONObject

internal class CdnAnalyticsReporter(private val stateManager: StateManager) : AnalyticsReporter {

    private val absolute = ScopeSpecificCounters()
    private val trafficSpecific = ScopeSpecificCounters()
    private val statsSpecific = ScopeSpecificCounters()

    fun addCdnSegmentFallbackDownloaded(delta: Long) {
        trafficSpecific.cdnFallbackDownloaded.addAndGet(delta)
        statsSpecific.cdnFallbackDownloaded.addAndGet(delta)

        // absolute values
        absolute.cdnFallbackDownloaded.addAndGet(delta)
    }

    /**
     * Running total since construction, unaffected by the drains in either append method.
     */
    val totalFallbackCdn: Long
        get() = absolute.cdnFallbackDownloaded.get()

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        val transfers = statsPayload.getOrInsertJSONObject("transfers")
        // Drained in every state, so fallback bytes appear in exactly one stats payload whether or
        // not the state is QOS_TESTER.
        val cdnFallbackToSend = statsSpecific.cdnFallbackDownloaded.getAndSet(0)
        when (stateManager.currentState) {
            State.QOS_TESTER -> {
                transfers
                        .put("cdnConsumedPreload", 0L)
                        .put("cdnConsumed", cdnFallbackToSend)
                        .put("cdnFallbackDownloaded", cdnFallbackToSend)
            }
            else -> {
                // Keeps any cdnConsumed already in the payload, or 0 if none, instead of
                // overwriting it with the fallback count.
                val cdnConsumedValue = transfers.optLong("cdnConsumed", 0)
                transfers
                        .put("cdnConsumedPreload", 0L)
                        .put("cdnConsumed", cdnConsumedValue)
                        .put("cdnFallbackDownloaded", cdnFallbackToSend)
            }
        }
    }

    override fun appendTrafficAnalytics(trafficPayload: JSONObject) {
        trafficPayload.insert("dna") {
            // Outside QOS_TESTER the existing cdn value is written back unchanged and the traffic
            // counter is not drained, so it keeps growing.
            var cdnValue = optLong("cdn", 0)
            when (stateManager.currentState) {
                State.QOS_TESTER -> {
                    cdnValue = trafficSpecific.cdnFallbackDownloaded.getAndSet(0)
                }
                else -> {}
            }
            put("cdn", cdnValue)
        }
    }
}
