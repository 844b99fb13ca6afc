/*
 * Runs a background coroutine that periodically polls the throttling endpoints and forwards the
 * config and stats results to UploadThrottlingHandler. start launches the loop through buildJob,
 * and close cancels it. Each pass waits the strategy's interval and then calls poll; the loop ends
 * when poll returns false or the job is cancelled. Failed polls raise a shared counter, which
 * appendStatsAnalytics reports and resets. The companion builds the strategy from native
 * configuration and returns null when the settings are incomplete or invalid.
 */
package io.dravoza.dna.core.monitoring.upload

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.loader.NativeConf
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.increment
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.HttpUrl
import org.json.JSONObject

@DnaBean
class UploadThrottler internal constructor(
        private val context: CoroutineContext,
        private val dispatcher: CoroutineContext = Dispatchers.Default,
        private val callFactory: Call.Factory,
        private val uploadThrottlingHandler: UploadThrottlingHandler,
        private val strat: UploadThrottlingStrategy
) : AutoCloseable, AutoStartable, AnalyticsReporter {

    private var job: Job? = null
    private val poller: Poller = BouyguesPoller(callFactory, strat)
    /**
     * Counts failed polls since the last stats report; it is written by the polling coroutine and
     * read by appendStatsAnalytics.
     */
    private val pollFailedCount = AtomicInteger(0)

    override fun start() {
        job = buildJob()
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        // getAndSet(0) reports only the failures since the previous report, so with 3 failures the
        // payload gets 3 and the next report starts again from 0.
        statsPayload.put(STAT_FIELD_API_CALL_FAILED_COUNT, pollFailedCount.getAndSet(0))
    }

    @Synchronized
    override fun close() {
        job?.cancel()
    }

    internal fun buildJob() = GlobalScope.launch(context + dispatcher) {

        debugLog("[UPLOAD-TROT] UploadThrottler started")

        while (true) {

            delay(strat.pollIntervalMs)
            // Leaves the loop once the job is no longer active, for example after close.
            if (!isActive) break

            val completed = poll()
            // A false result ends the loop for good, and only start launches a new job.
            if (!completed) {
                break
            }
        }

        debugLog("[UPLOAD-TROT] Shutdown with Peer-Agent")
    }

    internal suspend fun poll(): Boolean {
        return try {
            debugLog("[UPLOAD-TROT] Starting poll")
            // A null result throws here, so it is caught below and counted as a failed poll.
            val result = poller.poll()!!
            debugLog("[UPLOAD-TROT] Poll successful, forwarding to PA")
            // A result that lacks either entry also throws and is counted as a failure.
            uploadThrottlingHandler.pushThrottlingData(result[UTUrlType.CONFIG]!!, result[UTUrlType.STATS]!!)
            true
        } catch (t: Exception) {
            pollFailedCount.increment()
            debugLog("[UPLOAD-TROT] Polling failed with ${t.message}")
            // If stopOnFailure is true this returns false and the loop stops; otherwise polling
            // goes on.
            !strat.stopOnFailure
        }
    }

    // Writes a debug-level message in the HTTP scope
    private fun debugLog(message: String) {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, message, null, arrayOf(LogScope.HTTP))
            Logger.sink.write(level, "[DNA]", log)
        }
    }

    companion object {

        @JvmStatic
        val THROTTLING_API_URLS = "THROTTLING_API_URLS"
        @JvmStatic
        val THROTTLING_API_POLL_INTERVAL = "THROTTLING_API_POLL_INTERVAL"
        @JvmStatic
        val THROTTLING_API_STOP_ON_FAILURE = "THROTTLING_API_STOP_ON_FAILURE"
        @JvmStatic
        val STAT_FIELD_API_CALL_FAILED_COUNT = "routerApiCallFailedCount"

        internal fun extractUploadThrottlingStrategy(conf: NativeConf): UploadThrottlingStrategy? {
            val uploadThrottlingUrls = conf.arrayStringConfigurations[THROTTLING_API_URLS]
            // The configured interval has a floor of 300: a value of 100 becomes 300, while 600000
            // stays 600000.
            val uploadThrottlingPollInterval = conf.numberConfigurations[THROTTLING_API_POLL_INTERVAL]?.let { Math.max(60 * 5L, it.toLong()) }
            val uploadThrottlingStopOnFailure = conf.booleanConfigurations[THROTTLING_API_STOP_ON_FAILURE] ?: false


            // Without an interval, or with fewer URLs than UTUrlType values, or any URL HttpUrl
            // cannot parse, throttling is disabled. Extra URLs are accepted but not passed on.
            if (uploadThrottlingPollInterval == null ||
                    uploadThrottlingUrls == null ||
                    uploadThrottlingUrls.size < UTUrlType.values().size ||
                    uploadThrottlingUrls.any { HttpUrl.parse(it) == null }) {

                return null
            }

            return UploadThrottlingStrategy(uploadThrottlingUrls.take(UTUrlType.values().size), uploadThrottlingPollInterval, uploadThrottlingStopOnFailure)
        }
    }
}
