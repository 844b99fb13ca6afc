/*
 * Reports whether MemoryService's GC count grew since the previous call; the first call compares
 * against zero.
 */
package io.dravoza.dna.core.system

import java.util.concurrent.atomic.AtomicLong

internal class GarbageCollectorObserver(private val memoryService: MemoryService) {
    private val _gcCount = AtomicLong(0)

    fun didGcOccurred(): Boolean {
        val gcCount = memoryService.gcCount
        return gcCount > _gcCount.getAndSet(gcCount)
    }
}
