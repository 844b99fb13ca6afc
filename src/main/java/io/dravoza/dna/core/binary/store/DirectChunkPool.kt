/*
 * Supplies ChunkPool with direct ByteBuffers of chunkSize bytes, created whenever a borrow finds
 * the pool empty.
 */
package io.dravoza.dna.core.binary.store

import io.dravoza.dna.core.context.bean.DnaBean
import java.nio.ByteBuffer

/**
 * Pool [ChunkPool] of direct [ByteBuffer]
 *
 * @see ByteBuffer.allocateDirect
 */
@DnaBean
class DirectChunkPool(capacity: Int, chunkSize: Int) : ChunkPool(capacity, chunkSize) {
    override fun produceInstance(): ByteBuffer =
            ByteBuffer.allocateDirect(chunkSize)
}
