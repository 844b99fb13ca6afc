/*
 * Samples per-core CPU counters from /proc/stat on a background coroutine and publishes a usage
 * figure. start launches a polling loop that keeps one RandomAccessFile open and parses a baseline
 * of per-core metrics. Each tick it computes usage from the difference against that baseline,
 * which is updated in place, passes the result through a CpuGauge and stores it in an atomic
 * reference that usage reads. close cancels the loop, and isDeviceCompatible lets callers check
 * that the file is readable before starting.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.lineSequence
import io.dravoza.dna.core.utils.percentageOf
import io.dravoza.dna.core.utils.setAndGet

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * availableProcessors sets how many cores are parsed per read and defaults to the JVM's processor
 * count.
 */
@DnaBean
public class CpuProcStatObserver internal constructor(
    private val context: CoroutineContext,
    private val slidingWindowSize: Int,
    private val pollingDelay: Long,
    private val availableProcessors: Int = Runtime.getRuntime().availableProcessors()
) : CpuObserver {
    /**
     * Splits on runs of spaces, so padded columns yield no empty tokens.
     */
    private val splitRegex = Regex(" +")
    /**
     * The polling coroutine writes here while other threads read usage, so no lock is needed.
     */
    private val _usage = AtomicReference(0.0)
    override val usage: Double
        get() = _usage.get()
    /**
     * Only the most recently started job is kept, and it is null until start runs.
     */
    private var cpuObserverJob: Job? = null

    override fun close() {
        cpuObserverJob?.cancel()
    }

    override fun start() {
        cpuObserverJob = observer()
    }

    /**
     * Any exception, such as a missing file, yields false, and so does an empty file.
     */
    override fun isDeviceCompatible(): Boolean = try {
        RandomAccessFile("/proc/stat", "r").readLine() != null
    } catch (e: Exception) {
        false
    }

    private fun observer(): Job = GlobalScope.launch(context) {
        val cpuGauge = CpuGauge(slidingWindowSize)
        val procStatRaf = RandomAccessFile("/proc/stat", "r")
        // The list must be mutable because measureCpu replaces each core's entry after diffing. A
        // core without a line starts from CoreMetrics().
        val globalPreviousCoreMetrics =
            parseProcStatContent(procStatRaf.lineSequence()).toMutableList()

        while (isActive) {
            // A failed read is reported to the context's CoroutineExceptionHandler if one exists.
            // NaN then goes to the gauge for that tick, and the loop keeps running.
            val currentValue = try {
                measureCpu(procStatRaf.lineSequence(), globalPreviousCoreMetrics)
            } catch (exception: Exception) {
                coroutineContext[CoroutineExceptionHandler]?.handleException(
                    coroutineContext,
                    exception
                )
                Double.NaN
            }
            _usage.setAndGet(cpuGauge.update(currentValue))
            // Cancellation from close takes effect at this suspension point or at the isActive
            // check.
            delay(pollingDelay)
        }
    }

    // Average usage of all cores since the previous measure; previousCoreMetrics is updated in place.
    internal fun measureCpu(lines: Sequence<String>, previousCoreMetrics: MutableList<CoreMetrics>): Double =
        parseProcStatContent(lines) { previousCoreMetrics[it] }
            .mapIndexedNotNull { index, coreMetrics ->
                (coreMetrics - previousCoreMetrics.set(index, coreMetrics))
                    .let { it.used.percentageOf(it.total) }.takeIf { use -> use.isFinite() }
            }.average()

    // Skips the aggregate "cpu" line; a core without its own line gets the metrics from block.
    internal inline fun parseProcStatContent(
        lines: Sequence<String>, crossinline block: (Int) -> CoreMetrics = { CoreMetrics() },
    ): Sequence<CoreMetrics> =
        lines.drop(1).take(availableProcessors).filter { it.startsWith("cpu") }
            .let { lines -> (0 until availableProcessors).asSequence().map { index ->
                lines.mapNotNull { parseCoreLine(index, it) }.firstOrNull() ?: block(index)
            } }

    /**
     * For index 1, "cpu1 10 20 30" gives columns 10, 20 and 30, which are padded with seven zeros.
     * Any non-numeric column also counts as 0.
     */
    internal fun parseCoreLine(coreIndex: Int, line: String): CoreMetrics? =
        if (!line.startsWith("cpu$coreIndex")) null else
            line.split(splitRegex).asSequence().drop(1)
                .map { it.toLongOrNull() ?: 0L }.toMutableList()
                // Older kernels report fewer columns; missing ones count as zero.
                .also { while (it.size < 10) it.add(0L) }
                .let { metrics ->
                    CoreMetrics(
                        metrics[0], metrics[1], metrics[2], metrics[3], metrics[4],
                        metrics[5], metrics[6], metrics[7], metrics[8], metrics[9]
                    )
                }
}
