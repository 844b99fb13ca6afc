package io.dravoza.dna.core.binary.store

import io.dravoza.dna.core.context.bean.DnaBean
import java.nio.ByteBuffer

/**
 * Pool [ChunkPool] of heap [ByteBuffer]
 *
 * @see ByteBuffer.allocate
 */
@DnaBean
class HeapChunkPool(capacity: Int, chunkSize: Int) : ChunkPool(capacity, chunkSize) {
    /**
     * A heap buffer of chunkSize bytes, made only when the pool has none free.
     */
    override fun produceInstance(): ByteBuffer =
            ByteBuffer.allocate(chunkSize)
}
