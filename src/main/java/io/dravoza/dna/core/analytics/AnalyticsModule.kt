/*
 * Runs a session's analytics in one coroutine launched on the given context. It sends a support
 * report first. It then sends rounds of periodic reports driven by a Ticker over
 * analyticsSendingSequence, and sends an end-session report when the loop ends or the job is
 * cancelled. Each send failure goes to handleException instead of ending the coroutine.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.handleException
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@DnaBean
internal class AnalyticsModule(
    private val context: CoroutineContext,
    private val periodicAnalytics: List<PeriodicAnalytics>,
    private val supportAnalytics: SupportAnalytics,
    private val endSessionAnalytics: EndSessionAnalytics,
    private val analyticsSendingSequence: Sequence<Long>
) : AutoStartable, AutoCloseable {

    /**
     * Set only by start; stays null until then, so close before start cancels nothing.
     */
    private var analyticsJob: Job? = null

    init {
        // The message is built only when DEBUG logging is enabled, which avoids the string work
        // otherwise.
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(
                level,
                "AnalyticsModule start with ${periodicAnalytics.size} type of periodic analytics",
                null,
                arrayOf(LogScope.ANALYTICS)
            )
            Logger.sink.write(level, "[DNA]", log)
        }
    }

    override fun start() {
        // Launched in GlobalScope, so the job lives until the loop finishes or close cancels it,
        // not with any caller's scope.
        analyticsJob = GlobalScope.launch(context) {
            try {
                // Send support when the session start
                try {
                    supportAnalytics.send()
                } catch (ex: Exception) {
                    handleException(ex)
                }

                // The Ticker wraps the sending sequence; its tick runs at the start of every
                // round, before any periodic send in that round.
                val iterator = Ticker(analyticsSendingSequence)

                // A do-while, so at least one round of periodic sends runs even if the sequence
                // has no further elements; later rounds need both an active coroutine and a next
                // element.
                do {
                    iterator.tick()

                    periodicAnalytics.forEach { periodicAnalytics ->
                        try {
                            periodicAnalytics.send()
                        } catch (ex: Exception) {
                            handleException(ex)
                        }
                    }
                } while (isActive && iterator.hasNext())
            } finally {
                // In finally, this runs on normal loop exit, on cancellation and on any uncaught
                // exception.
                try {
                    // Send end session analytics even if the coroutine has been cancelled
                    endSessionAnalytics.send()
                } catch (ex: Exception) {
                    handleException(ex)
                }
            }
        }
    }

    override fun close() {
        // Cancelling ends the loop, and the finally block then sends the end-session report.
        analyticsJob?.cancel()
    }
}
