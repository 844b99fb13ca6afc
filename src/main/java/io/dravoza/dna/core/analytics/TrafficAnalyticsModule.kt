/*
 * Sends traffic analytics again and again from a background coroutine, paced by a Ticker built on
 * trafficSendingSequence. start launches the job in GlobalScope with the given context, and close
 * cancels it. Construction only writes a DEBUG log.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.handleException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@DnaBean
internal class TrafficAnalyticsModule(
    private val context: CoroutineContext,
    private val trafficAnalytics: TrafficAnalytics,
    private val trafficSendingSequence: Sequence<Long>
) : AutoStartable, AutoCloseable {

    private var trafficAnalyticsJob: Job? = null

    init {
        val scopes = arrayOf(LogScope.ANALYTICS)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "TrafficAnalyticsModule started", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
    }


    override fun start() {
        trafficAnalyticsJob = GlobalScope.launch(context) {
            // This tick runs before the first send, so the first send waits about the first
            // interval of the sequence.
            val ticker = Ticker(delay = trafficSendingSequence).apply { tick() }

            do {
                try {
                    trafficAnalytics.send()
                } catch (e: Exception) {
                    e.handleException()
                }
            } while (isActive && ticker.hasNext() && ticker.tick() == Unit)
        }
    }

    override fun close() {
        trafficAnalyticsJob?.cancel()
    }

}
