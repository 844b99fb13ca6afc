/*
 * Exposes CPU figures from an optional CpuObserver and a Cpu, and writes them into analytics
 * payloads. Support payloads get the architecture and core count under native.device. Stats
 * payloads get the measurement type and, when a reading exists, the usage under native.system.cpu.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.utils.insert

import org.json.JSONObject

internal class CpuService(
    private val cpuObserver: CpuObserver?,
    private val cpu: Cpu = RuntimeCpu()
) : AnalyticsReporter {

    val usage: Double
        get() = cpuObserver?.usage ?: Double.NaN

    val coreCount by lazy { cpu.coreCount }
    val architectureType get() = cpu.architectureType

    val measurementType by lazy {
        when (cpuObserver) {
            null -> "none"
            is CpuTopObserver -> "top"
            is CpuUpTimeObserver -> "upTime"
            is CpuProcStatObserver -> "procStat"
            else -> "unknown"
        }
    }

    override fun appendSupportAnalytics(supportPayload: JSONObject) {
        supportPayload.insert("native", "device") {
            put("architecture", architectureType)
            put("coreCount", coreCount)
        }
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.insert("native", "system", "cpu") {
            put("measurementType", measurementType)
            val cpuUsage = usage
            // NaN, as when there is no observer, leaves the usage key out; otherwise a reading
            // such as 37.8 is written truncated as 37.
            if (!cpuUsage.isNaN()) {
                put("usage", cpuUsage.toInt())
            }
        }
    }
}
