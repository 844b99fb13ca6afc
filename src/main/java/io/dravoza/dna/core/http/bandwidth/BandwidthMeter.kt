/*
 * Estimates download bandwidth from finished transfers and passes each new estimate to an optional
 * listener. onTransferEnd turns a transfer into a bits-per-second sample weighted by the square
 * root of its byte count, feeds it to a SlidingPercentile and adds to running totals.
 * estimatedBandwidthBitsPerSecond reads the configured percentile back. Both synchronise on the
 * instance. Listener calls run as coroutines under a supervisor job, and close cancels that job.
 */
package io.dravoza.dna.core.http.bandwidth

import io.dravoza.dna.core.BandwidthListener
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class BandwidthMeter(private val errorAggregator: ErrorAggregator,
                              private val bandwidthListener: BandwidthListener?,
                              private val context: CoroutineContext,
                              var percentile: Float = Configurations.BITRATE_ESTIMATOR_PERCENTILE.defaultValue,
                              private val dispatcher: CoroutineDispatcher = Dispatchers.Default
                 ) : AutoCloseable {

    private var totalBytesTransferred = 0L
    private var totalElapsedTimeMs = 0L
    private val supervisor = SupervisorJob() // parent of the listener notifications, cancelled on close

    companion object {
        private const val ELAPSED_MILLIS_FOR_ESTIMATE = 2_000
        private const val BYTES_TRANSFERRED_FOR_ESTIMATE = 512 * 1024
        const val NO_ESTIMATE = -1L
    }

    private val slidingPercentile = SlidingPercentile()

    /**
     * There is enough data once at least 2000 ms of summed transfer time or 512 KiB has passed,
     * whichever comes first. Before that, no estimate is given or sent.
     */
    private fun isEstimateAccurate() =
        totalElapsedTimeMs >= ELAPSED_MILLIS_FOR_ESTIMATE || totalBytesTransferred >= BYTES_TRANSFERRED_FOR_ESTIMATE

    @Synchronized
    fun estimatedBandwidthBitsPerSecond(): Long {
        return if (isEstimateAccurate()) {
            slidingPercentile.getPercentile(percentile)
                .takeIf { !it.isNaN() }
                ?.toLong() ?: NO_ESTIMATE
        } else {
            NO_ESTIMATE
        }
    }

    @Synchronized
    fun onTransferEnd(bytes: Long, elapsedMillis: Long) {
        try {
            totalBytesTransferred += bytes
            totalElapsedTimeMs += elapsedMillis
            // A zero-duration transfer still counts toward the totals but adds no sample, which
            // avoids dividing by zero.
            if (elapsedMillis > 0) {
                // Example: 250000 bytes in 500 ms gives 250000 * 8000 / 500 = 4000000 bits per
                // second, with weight sqrt(250000) = 500.
                val bandwidthSample = (bytes * 8_000 / elapsedMillis).toFloat()
                val sampleWeight = sqrt(bytes.toDouble()).toInt()
                slidingPercentile.addSample(sampleWeight, bandwidthSample)
                if (isEstimateAccurate()) {
                    val estimatedBW = slidingPercentile.getPercentile(percentile)
                    Logger.debug(LogScope.MISC) { "[BANDWIDTH] weight:$sampleWeight bitsPerSecond:${bandwidthSample.toLong()} estimatedBandwidth:${estimatedBW.toLong()}" }
                    notifyBandwidthSample(estimatedBW.takeIf { !it.isNaN() }?.toLong() ?: -1)
                }
            }
        } catch (e: Exception) {
            // Failures go to the error aggregator rather than being thrown to the code reporting
            // the transfer.
            errorAggregator.error(e)
        }
    }

    override fun close() {
        supervisor.cancel()
    }

    private fun notifyBandwidthSample(estimatedBandwidth: Long) {
        bandwidthListener?.let {
            GlobalScope.launch(context + supervisor + dispatcher) {
                it.onBandwidthChange(estimatedBandwidth)
            }
        }
    }
}
