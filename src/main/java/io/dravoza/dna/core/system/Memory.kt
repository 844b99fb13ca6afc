/*
 * Readings cover the managed heap (maximum, total and free), the native heap size and its
 * allocated part, and the collection count.
 */
package io.dravoza.dna.core.system

/**
 * Memory figures of the process, in bytes (gcCount in collections).
 */
interface Memory {
    fun gcCount(): Long
    fun maxMemory(): Long
    fun totalMemory(): Long
    fun freeMemory(): Long
    fun nativeHeap(): Long
    fun nativeAllocatedHeap(): Long
}
