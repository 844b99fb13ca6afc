/*
 * Runs a periodic coroutine that polls every Watcher, merges their levels into one, and disables
 * the agent once that level is CRITICAL or polling fails. start launches the loop and close
 * cancels it. Per-level counts build up in a JSONObject that each analytics report swaps for an
 * empty one, so each report covers only the interval since the previous one.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.State
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.increment

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

@DnaBean
internal class Watchdog(private val stateManager: StateManager,
                        private val watchers: List<Watcher>,
                        private val context: CoroutineContext,
                        private val refreshDelayInMs: Long,
                        private val dispatcher: CoroutineContext = Dispatchers.Default) : AutoCloseable, AutoStartable, AnalyticsReporter {

    private var watchdogJob: Job? = null
    private val threatLevelCountReference = AtomicReference(JSONObject())

    override fun start() {
        watchdogJob = watchdog()
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "watchdog")
                .put("threatLevels", threatLevelCountReference.getAndSet(JSONObject()))
    }

    @Synchronized
    override fun close() {
        watchdogJob?.cancel()
    }

    /**
     * The first check waits one full delay; cancellation during delay throws, which skips the
     * state update below.
     */
    internal fun watchdog(): Job = GlobalScope.launch(context + dispatcher) {
        Logger.d(LogScope.WATCHDOG, "Watchdog started with ${watchers.size} watchers")
        delay(refreshDelayInMs)
        while (isActive && watchAll()) {
            delay(refreshDelayInMs)
        }
        Logger.d(LogScope.WATCHDOG, "Shutdown Peer-Agent")
        // Reached when watchAll returns false, or when cancellation is noticed by isActive between
        // ticks.
        stateManager.updateState(State.DEFINITELY_DISABLED)
    }

    internal suspend fun watchAll(): Boolean {
        try {
            // map calls every watcher on each tick, so all of them update their own stats; the
            // highest level by ThreatLevel's natural order wins, and an empty watcher list gives
            // LOW.
            val threatLevel: ThreatLevel = watchers.map { it.watch() }.maxOrNull() ?: ThreatLevel.LOW
            Logger.d(LogScope.WATCHDOG, "Global ThreatLevel:$threatLevel")

            threatLevelCountReference.get().increment(threatLevel.prettyName)

            return threatLevel != ThreatLevel.CRITICAL
        } catch (e: Exception) {
            // The exception goes to the context's handler if one is installed, and the false
            // return then stops the loop and disables the agent.
            coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e)
        }

        return false
    }
}
