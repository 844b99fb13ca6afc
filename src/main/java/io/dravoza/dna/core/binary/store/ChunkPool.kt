package io.dravoza.dna.core.binary.store

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReferenceArray
import org.json.JSONObject

/**
 * Pool of byte buffer from a fixed size to each byte buffer.
 *
 * Based on a override of the stack data structure, it can be the weakness of the implementation, the pop logic doesn't respect the last in first out on some situation. But for
 * use of binary data store, we can tolerate this imperfection.
 *
 * It offer a way to allocate required memory for a piece of data (segment or key).
 * If no available instance, one is created, and is added to the pool on the [recycle] request
 *
 *
 * @param capacity define initially the capacity in nb instance this amount is scale to the nearest power above.
 * @param chunkSize fixed size in bytes of all instance of byte buffer
 */
abstract class ChunkPool(val capacity: Int, val chunkSize: Int) : AnalyticsReporter {

    private val reclaimedCount = AtomicInteger(0)
    private val failedReclaimedCount = AtomicInteger(0)

    /**
     * Low 32 bits hold the top slot index and high 32 bits a stamp. 0 means an empty stack. The
     * stamp changes on every push and pop, so a compareAndSet against a stale top fails even if
     * the same index is back on top.
     */
    @Volatile
    private var top = AtomicLong(0L) //stack of index

    /**
     * Smallest power of two at least 4 * capacity. For capacity 10: 39 gives 32, doubled to 64.
     */
    private val maxIndex = Integer.highestOneBit(capacity * 4 - 1) * 2 // Choose a new capacity = power of 2 superior or equal to capacity
    /**
     * Keeps only the top bits of the hash product. For maxIndex 64 this is 26, leaving 6 bits
     * (0..63), which become 1..64 after the +1 in tryPush.
     */
    private val shift = Integer.numberOfLeadingZeros(maxIndex) + 1
    /**
     * Size maxIndex + 1, so slots run from 1 to maxIndex and slot 0 can serve as the "no index"
     * marker.
     */
    private val instances = AtomicReferenceArray<ByteBuffer>(maxIndex + 1) // array of instances
    private val next = IntArray(maxIndex + 1) // array of key to indicate position in linked list

    /**
     * Allocate an array of [ByteBuffer] with [ByteBuffer] size fixed [chunkSize].
     *
     * @return the number of [ByteBuffer] required, depending the following formula [size]/[chunkSize]
     */
    fun allocate(size: Int): Array<ByteBuffer?> =
            arrayOfNulls(Math.ceil(size.toDouble() / chunkSize).toInt())

    /**
     * Borrow (get and remove from the pool) or create an instance of the current pool.
     *
     * @return an instance byte buffer, this instance is ready to use with clear status.
     */
    fun borrow() =
            tryPop()?.let { clearInstance(it) } ?: produceInstance()

    /**
     * Give back the instance to the pool if there is sufficient space, else the instance is destroyed.
     *
     * @param chunk instance to give back
     */
    fun recycle(chunk: ByteBuffer) {
        // The result is dropped. A buffer that finds no free slot is not kept, and a later borrow
        // creates a new one.
        tryPush(chunk)
    }

    /**
     * Instance of ChunkPool (heap or direct) override this code to instantiate their instance.
     *
     * @return the instance of the pool.
     */
    protected abstract fun produceInstance() : ByteBuffer

    /**
     * Give back array of chunks to pool if there is sufficient space, else the instance is destroyed.
     *
     * After this operation the entry is null.
     *
     * @param chunks chunk to give
     */
    fun recycle(chunks: Array<ByteBuffer?>) {
        val maxIndex = chunks.size - 1
        if (maxIndex >= 0) { // nothing to do if empty array
            for (i in 0..maxIndex) {

                chunks[i]?.also { recycle(it) }
                // Nulled so the array no longer references buffers that may now be handed to
                // another borrower.
                chunks[i] = null
            }
        }
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "binaryData").apply {
            put("chunkFailedRecycledCount", failedReclaimedCount.getAndSet(0))
            put("chunkRecycledCount", reclaimedCount.getAndSet(0))
        }
    }

    // MANIPULATE BUFFER
    private fun clearInstance(it: ByteBuffer): ByteBuffer {
        (it as Buffer).clear()
        // Only position and limit are reset; old bytes stay until overwritten. The cast calls
        // Buffer.clear rather than the covariant ByteBuffer override that newer JDKs add.
        return it
    }

    // INTERNAL METHODS
    /**
     * Try to give back an instance at the state free in the pool.
     *
     * The byte buffer is cleared when it is borrowed again [clearInstance].
     *
     * @param instance byte buffer to add to the pool
     * @return true if the instance can be add to pool, false else.
     */
    private fun tryPush(instance: ByteBuffer): Boolean {
        var hash = (System.identityHashCode(instance) * -1640531527 ushr shift) + 1

        /* Probe up to MAX_TRY_HASH indexes */
        for (i in 0 until MAX_TRY_HASH) {
            // Claims the slot only if it is empty; an occupied slot moves the probe one slot down.
            if (instances.compareAndSet(hash, null, instance)) {
                reclaimedCount.getAndAdd(1)
                pushTop(hash)
                return true
            }
            // Probing goes downward and wraps from 1 to maxIndex, never touching slot 0.
            if (--hash == 0) hash = maxIndex // Wrap
        }

        // After MAX_TRY_HASH occupied slots the buffer is not pooled.
        failedReclaimedCount.getAndAdd(1)
        return false
    }

    /**
     * Try to retrieve an instance from the pool.
     *
     * @return the fetched instance or null if there is no available instance
     */
    private fun tryPop(): ByteBuffer? {

        val key = popTop()
        if (0 != key)
            // Emptying the slot lets tryPush reuse it.
            return instances.getAndSet(key, null)

        return null
    }

    private fun pushTop(index: Int) {
        // Index 0 marks an empty stack, so it can never be pushed.
        require(index > 0) { "index should be positive" }

        var oldIndex: Int
        var oldTop: Long
        do {
            oldTop = top.get()
            // Rewritten on every retry so the link matches the top that the compareAndSet expects.
            next[index] = oldTop.toInt()

            val oldStamp = (oldTop shr 32 and 0xFFFFFFFFL) + 1
            oldIndex = index
        }
        while (!top.compareAndSet(oldTop, oldIndex.toLong() or (oldStamp shl 32)))

    }

    private fun popTop(): Int {
        var oldTop: Long
        var oldIndex: Int
        do {
            oldTop = top.get()
            if (oldTop == 0L) return 0
            val oldStamp = (oldTop shr 32 and 0xFFFFFFFFL) + 1
            oldIndex = oldTop.toInt()
            if (oldIndex == 0) return 0

            // The slot linked below the current top becomes the new top.
            val newTop = next[oldIndex]
            val newStamp = oldStamp
        }
        while (!top.compareAndSet(oldTop, newTop.toLong() or (newStamp shl 32)))

        return oldIndex
    }

    companion object {
        /**
         * Upper bound on the slots probed per push.
         */
        const val MAX_TRY_HASH = 8
    }
}
