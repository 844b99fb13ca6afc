/*
 * Keeps BinaryData entries in a map keyed by id and gives their ByteBuffer chunks back to the
 * shared ChunkPool whenever an entry is replaced, recycled or merged away. Entries come in through
 * allocate or add and are read with get. They leave through recycle (chunks return to the pool),
 * getAndRemove (chunks go to the caller) or merge (source chunks move into the destination). The
 * methods that change the map are synchronized on the store instance.
 */
package io.dravoza.dna.core.binary.store

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.chunkCapacity
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Holds all [BinaryData] by their id.
 *
 * The chunks of each [BinaryData] are taken from and given back to a single [ChunkPool].
 *
 * @param chunkPool pool of [java.nio.ByteBuffer] used to store data.
 */
@DnaBean
class BinaryDataStore(
        private val chunkPool: ChunkPool) : AnalyticsReporter, AutoCloseable {

    private val store = HashMap<String, BinaryData>()
    private val forceRemoveCounter = AtomicInteger(0)

    val size
        get() = store.size

    @Synchronized
    fun merge(binaryDataIdSrc: String, binaryDataIdDest: String, offset: Int) {
        // Merging an entry into itself would remove it and then recycle its chunks, so this case
        // does nothing.
        if (binaryDataIdSrc == binaryDataIdDest) return

        // The source entry leaves the map whether or not the destination exists.
        val binaryDataSrc = store.remove(binaryDataIdSrc)
        if (binaryDataSrc != null) {
            val binaryDataDest = store[binaryDataIdDest]

            binaryDataDest?.also {
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(level,
                            "[STORE] BinaryData merged -> source:$binaryDataSrc dest:$binaryDataDest", null,
                            arrayOf(LogScope.BINARY, LogScope.JS))
                    Logger.sink.write(level, "[DNA]", log)
                }

                val chunkSrc = binaryDataSrc.chunks
                val chunkDest = binaryDataDest.chunks
                // Source chunk i lands at destination slot i + offset / chunkCapacity(chunkSrc).
                // For example, offset 8192 with a result of 4096 skips 2 slots, so source chunk 0
                // fills slot 2.
                val nbChunkToRemove = offset / chunkCapacity(chunkSrc)
                chunkSrc.forEachIndexed { index, byteBuffer ->
                    val targetIndex = index + nbChunkToRemove
                    // A null source slot leaves the destination slot as it is, and a destination
                    // chunk about to be overwritten is returned to the pool first.
                    if (byteBuffer != null) {
                        chunkDest[targetIndex]?.also { chunkPool.recycle(it) }
                        chunkDest[targetIndex] = byteBuffer
                    }
                }
            }

            // With no destination, the source chunks go back to the pool, and that call sets every
            // slot of the source array to null.
            if (binaryDataDest == null) {
                // No destination to merge into -> release the source chunks
                chunkPool.recycle(binaryDataSrc.chunks)
            }
        }
    }

    /**
     * The new entry gets the next id from BinaryData's counter and an array of empty slots that
     * the pool sizes for size bytes; no ByteBuffer is borrowed here.
     */
    @Synchronized
    fun allocate(size: Int) : String {
        // build data
        val binaryData = BinaryData(chunks = chunkPool.allocate(size), size = size)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "[STORE] BinaryData allocated -> $binaryData", null,
                    arrayOf(LogScope.BINARY, LogScope.JS))
            Logger.sink.write(level, "[DNA]", log)
        }
        // store data
        store.put(binaryData.id, binaryData)?.also {
            // BinaryData id already found, must replace it
            chunkPool.recycle(it.chunks)
        }

        return binaryData.id
    }

    // Return binaryId to link with library
    @Synchronized
    fun add(binaryData: BinaryData) : String {
        // The caller's id is used as given; if an entry with that id is already stored, the
        // replaced entry's chunks are returned to the pool.
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "[STORE] BinaryData added -> $binaryData", null,
                    arrayOf(LogScope.BINARY, LogScope.JS))
            Logger.sink.write(level, "[DNA]", log)
        }
        // store data
        store.put(binaryData.id, binaryData)?.also {
            // BinaryData id already found, must replace it
            chunkPool.recycle(it.chunks)
        }

        return binaryData.id
    }

    @Synchronized
    fun get(segmentId: String): BinaryData? = store[segmentId]

    /**
     * Get the data from the store and remove them from the store.
     */
    @Synchronized
    fun getAndRemove(segmentId: String) : BinaryData? {
        // Unlike recycle, this does not return the removed entry's chunks to the pool; the caller
        // now holds them. An id that is not stored still counts.
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "[STORE] BinaryData force remove -> id:$segmentId ", null,
                    arrayOf(LogScope.BINARY, LogScope.JS))
            Logger.sink.write(level, "[DNA]", log)
        }
        forceRemoveCounter.incrementAndGet()
        return store.remove(segmentId)
    }

    /**
     * Delete a entry of the store and recycle its content.
     *
     */
    @Synchronized
    fun recycle(binaryDataId: String) {
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "[STORE] BinaryData deleted -> id:$binaryDataId", null,
                    arrayOf(LogScope.BINARY, LogScope.JS))
            Logger.sink.write(level, "[DNA]", log)
        }
        // An unknown id is ignored; otherwise the chunks go back to the pool and their slots are
        // set to null.
        store.remove(binaryDataId)?.also {
            chunkPool.recycle(it.chunks)
        }
    }

    @Synchronized
    override fun close() {
        // Clearing drops the entries without passing their chunks to the pool.
        with(store) {
            clear()
        }
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "binaryData").apply {
            put("storeSizeSampled", store.size)
            // getAndSet(0) reports the count since the previous report and starts a new period.
            put("forceRemoveCount", forceRemoveCounter.getAndSet(0))
        }
    }

}
