/*
 * Samples this process's CPU percentage by running top in a shell and smoothing the readings over
 * a sliding window. start launches a loop on GlobalScope with the given context. Each pass
 * measures, feeds the result to a CpuGauge, stores the smoothed value in an atomic that usage
 * reads from any thread, then waits pollingDelay. close cancels that loop. isDeviceCompatible runs
 * one measurement synchronously and returns false if it throws or yields NaN.
 */
package io.dravoza.dna.core.system

import android.os.Process

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.execute
import io.dravoza.dna.core.utils.setAndGet

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@DnaBean
internal class CpuTopObserver(
        private val context: CoroutineContext,
        private val slidingWindowSize: Int,
        private val pollingDelay: Long,
        pid: Int = Process.myPid()
) : CpuObserver {

    private var cpuObserverJob: Job? = null
    private val processLinePrefix = "$pid"
    private val splitRegex = Regex(" +")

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
            val cpuUsage =
                    try {
                        measureCpuUsage()
                    } catch (e: Exception) {
                        // A failed measurement goes to the context's exception handler, if there
                        // is one, and becomes NaN so the loop keeps polling.
                        coroutineContext[CoroutineExceptionHandler]?.let { handler ->
                            handler.handleException(coroutineContext, e)
                        }
                        Double.NaN
                    }

            val slidingWindowCpuUsage = gauge.update(cpuUsage)
            _usage.setAndGet(slidingWindowCpuUsage)

            delay(pollingDelay)
        }
    }

    /**
     * top prints two iterations (-n 2) with only PID and %CPU columns, and parsing stops at the
     * first row for this PID; no matching row gives NaN.
     */
    private fun measureCpuUsage() =
            execute("sh", "-c", "top -m 1000 -d 1 -n 2 -o PID,%CPU") { lineSequence ->
                parseTopOutput(lineSequence)
            }

    internal fun parseTopOutput(lines: Sequence<String>): Double =
            lines
                    .map(String::trim)
                    .mapNotNull(::parseProcessLine)
                    // Gets the first element since the list is iterated lazily
                    .firstOrNull() ?: Double.NaN

    internal fun parseProcessLine(line: String): Double? {
        // For pid 1234, the line "1234 7.0" splits into [1234, 7.0] and yields 7.0; a missing or
        // non-numeric CPU field gives null, which parseTopOutput skips.
        if (!line.startsWith(processLinePrefix)) return null

        return splitRegex.split(line)
                .asSequence()
                // Drop the PID
                .drop(1)
                // Get the first element which is the CPU
                .firstOrNull()
                ?.toDoubleOrNull()
    }
}
