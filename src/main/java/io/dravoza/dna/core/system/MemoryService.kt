/*
 * Reports heap and system memory figures into analytics payloads. Heap figures come from the
 * injected Memory source on every read, except maxMemory, which is read once. System figures come
 * from a single ActivityManager.MemoryInfo that updateMemoryInfo refills in place. Stats payloads
 * get the heap and availability figures, and support payloads get the device totals.
 */
package io.dravoza.dna.core.system

import android.app.ActivityManager

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.insert
import io.dravoza.dna.core.utils.percentageOf

import java.lang.ref.WeakReference

import org.json.JSONObject

@DnaBean
internal class MemoryService constructor(
        private val isLowRam : Boolean,
        activityManager : ActivityManager,
        private val runtimeMemory: Memory = RuntimeMemory()
) : AnalyticsReporter {

    private val weakActivityManager = WeakReference(activityManager)
    internal val memoryInfo = ActivityManager.MemoryInfo()

    /**
     * Read on first access and then cached for the life of the service.
     */
    val maxMemory by lazy { runtimeMemory.maxMemory() }

    fun isLowRam() : Boolean = isLowRam

    val gcCount : Long
        get() = runtimeMemory.gcCount()

    val allocatedMemory : Long
        get() = runtimeMemory.totalMemory()

    val freeAllocatedMemory: Long
        get() = runtimeMemory.freeMemory()

    /**
     * Each access reads the runtime twice, so consecutive reads can differ.
     */
    val usedMemory: Long
        get() {
            return allocatedMemory - freeAllocatedMemory
        }


    /**
     * This is the headroom the heap can still grow into: a 512 MB max with 200 MB used gives 312
     * MB.
     */
    val maxFreeMemory : Long
        get() = maxMemory - usedMemory

    // RAM Free memory in Bytes
    val freeMemory: Long
        get() {
                updateMemoryInfo()
                // Takes the smaller of heap headroom and system-wide available memory, so 312 MB
                // of headroom with 100 MB available yields 100 MB.
                return Math.min(maxFreeMemory, memoryInfo.availMem)
        }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        val memoryPayload = statsPayload.getOrInsertJSONObject("native", "system", "memory")
        // Reading freeMemory refreshes memoryInfo, so lowMemory and globalAvailableMemory below
        // come from this same refresh.
        val currentFreeMemory = freeMemory

        memoryPayload.put("maxMemory", maxMemory)
        memoryPayload.put("allocatedMemory", allocatedMemory)
        memoryPayload.put("freeMemory", currentFreeMemory)
        memoryPayload.put("freeMemoryPercentage", currentFreeMemory.percentageOf(maxMemory))
        memoryPayload.put("maxFreeMemory", maxFreeMemory)
        memoryPayload.put("freeAllocatedMemory", freeAllocatedMemory)
        memoryPayload.put("usedMemory", usedMemory)
        memoryPayload.put("nativeHeapSize", runtimeMemory.nativeHeap())
        memoryPayload.put("nativeHeapAllocatedSize", runtimeMemory.nativeAllocatedHeap())
        memoryPayload.put("lowMemory", memoryInfo.lowMemory)
        memoryPayload.put("globalAvailableMemory", memoryInfo.availMem)
    }

    override fun appendSupportAnalytics(supportPayload: JSONObject) {
        // Refresh the memory info before reporting its current values.
        updateMemoryInfo()
        supportPayload.insert("native") {
            insert("device") {
                put("lowMemory", isLowRam())
                put("memoryThreshold", memoryInfo.threshold)
                put("memoryTotal", memoryInfo.totalMem)
            }
        }
    }

    private fun updateMemoryInfo() {
        // If the manager has been collected, nothing is filled and memoryInfo keeps its previous
        // values.
        weakActivityManager.get()?.getMemoryInfo(memoryInfo)
    }
}
