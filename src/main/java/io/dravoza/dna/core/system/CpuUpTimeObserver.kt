/*
 * Estimates CPU usage from the one-minute load average printed by uptime and smooths it over a
 * sliding window. The load average is scaled to a percentage of the available processors. start
 * launches a polling loop on GlobalScope that measures, updates a CpuGauge, stores the smoothed
 * value atomically for usage, then delays pollingDelay. close cancels the loop. isDeviceCompatible
 * makes one synchronous measurement and fails on an exception or NaN.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.execute

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@DnaBean
internal class CpuUpTimeObserver(
        private val context: CoroutineContext,
        private val slidingWindowSize: Int,
        private val pollingDelay: Long,
        private val availableProcessors: Int = Runtime.getRuntime().availableProcessors()
) : CpuObserver {

    private var cpuObserverJob: Job? = null

    private val _usage = AtomicReference(0.0)
    override val usage: Double get() = _usage.get()

    override fun start() {
        cpuObserverJob = observer()
    }

    override fun isDeviceCompatible(): Boolean = try {
        !measureCpuUsage().isNaN()
    } catch (ignore: Exception) {
        false
    }

    override fun close() {
        cpuObserverJob?.cancel()
    }

    private fun observer() = GlobalScope.launch(context) {
        val gauge = CpuGauge(slidingWindowSize)

        while (isActive) {
            // With 4 processors, a load average of 3.01 becomes 3.01 × 100 / 4 = 75.25 before it
            // reaches the gauge. A failure goes to the context's exception handler, if any, and is
            // recorded as NaN.
            val cpuUsage = try {
                measureCpuUsage()
            } catch (e: Exception) {
                coroutineContext[CoroutineExceptionHandler]?.let { handler ->
                    handler.handleException(coroutineContext, e)
                }
                Double.NaN
            }

            _usage.set(gauge.update(cpuUsage))

            delay(pollingDelay)
        }
    }

    // The uptime command output looks like:
    // 12:20:45    up 3612 days, 10:33, load average: 3.01, 0.62, 0.22
    // The load average is turned into a percentage per available processor
    private fun measureCpuUsage() = execute("uptime") { lineSequence ->
        parseUpTimeOutput(lineSequence)
    }.times(100.0).div(availableProcessors)

    /**
     * Only the first output line is read; empty output yields NaN, which stays NaN after scaling.
     */
    internal fun parseUpTimeOutput(lineSequence: Sequence<String>): Double {
        val line = lineSequence.firstOrNull()
        return line?.let(::parseUpTimeLine) ?: Double.NaN
    }

    internal fun parseUpTimeLine(line: String): Double? {
        // In the sample line, the split on ':' and ',' leaves the three load averages as the last
        // fields. Reversing them and dropping two leaves 3.01 first.
        val upTimeResults = line.split(':', ',')

        return upTimeResults.asReversed()
                .asSequence()
                // Drop the last two load averages
                .drop(2)
                // Get the first load average
                .firstOrNull()
                ?.toDoubleOrNull()
    }
}
