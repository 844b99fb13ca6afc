package io.dravoza.dna.utils.stats

import io.dravoza.dna.core.DnaClient
import io.dravoza.dna.core.InformationCallback
import io.dravoza.dna.core.log.Logger

import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Light util class running in background to provide Stats Information.
 * It will ping the [DnaClient.fetchStats] method in a repeatable fashion with the specified `refreshSequence`.
 *
 * Example :
 *  - if you need a common period of one sec between calls : `1000L.toFixSequence()`
 *  - if you need a specific period for time between calls : `sequenceOf(10000L, 15000L, 20000L, 25000L, 30000L)`
 *  - If you need 5 images spaced by 1 seconds and every 5 seconds afterward : `sequenceOf(1000L, 1000L, 1000L, 1000L, 1000L) + generateSequence({ 5000L })`
 * ```
 * val statsManager = StreamStatsManager(refreshSequence = 1000L.toFixSequence(), dnaClient = dnaClient, statsCallback = informationCallback)
 * // ... see StatsView
 * statsManager.stop()
 * ```
 */
class StreamStatsManager(
        private val refreshSequence: Sequence<Long>,
        dnaClient: DnaClient,
        statsCallback: InformationCallback): Closeable {

    /**
     * @param refreshMs amount of time to await before each refresh of the stats.
     */
    constructor(refreshMs: Long, dnaClient: DnaClient, statsCallback: InformationCallback) : this(refreshMs.toFixSequence(), dnaClient, statsCallback)

    /**
     * Weak references keep this manager from holding the client or the callback alive. If either
     * is collected, the loop ends.
     */
    private val weakInformationCallBack = WeakReference(statsCallback)
    private val weakDnaClient = WeakReference(dnaClient)
    /**
     * Catches what escapes the loop's own catch, such as failures in the sequence iterator, which
     * runs outside that try.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        if (e !is CancellationException) {
            Logger.warn(e)
        }
    }


    /**
     * Starts at construction and runs until the sequence ends, a reference is lost, or close is
     * called.
     */
    private val statsJob: Job =
        GlobalScope.launch(coroutineExceptionHandler) {
            val sequenceIterator = refreshSequence.iterator()
            while (isActive && sequenceIterator.hasNext()) {
                try {
                    val tempPeriod = sequenceIterator.next()
                    // The delay comes first, so the first fetch happens one period after start,
                    // not immediately.
                    delay(tempPeriod)
                    val dnaClient = weakDnaClient.get() ?: break
                    val statsCallback = weakInformationCallBack.get() ?: break
                    dnaClient.fetchStats(statsCallback)
                } catch (e: Exception) {
                    if (e !is CancellationException) {
                        Logger.error(e)
                    }
                }
            }
        }

    /**
     * Stops the coroutine that fetches the Stats.
     * You must call this method to free Resources
     */
    fun stop() = close()

    /**
     * equivalent to [stop]
     */
    override fun close() {
        // Clearing the references also ends a loop that is already past the delay, at its next
        // null check.
        statsJob.cancel()
        weakInformationCallBack.clear()
        weakDnaClient.clear()
    }

    companion object {
        private const val STATS_REFRESH_RATE_MILLIS = 1000L

        /**
         * Constructor with same behaviour as primary constructor but with a common Period of 1 secs
         */
        @JvmStatic
        fun newStatsManager(dnaClient: DnaClient, statsCallback: InformationCallback): StreamStatsManager {
            return StreamStatsManager(STATS_REFRESH_RATE_MILLIS, dnaClient, statsCallback)
        }
    }

}
