package io.dravoza.dna.core.binary.store

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong

/**
 * Container with all metadata of binary data.
 *
 * It can be a segment or a key.
 *
 * @see BinaryDataStore
 * @see ByteBuffer
 *
 * @property id data unique identifier
 * @property chunks data chunks buffer
 * @property size size in bytes of all chunks
 */
data class BinaryData(
        val id: String = BinaryData.idCounter.incrementAndGet().toString(),
        val chunks: Array<ByteBuffer?>,
        val size: Int) {

    /**
     * Shared by all instances, so default ids are increasing decimal strings that are unique
     * within the process.
     */
    companion object {
        private val idCounter = AtomicLong(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BinaryData

        // Only id and size are compared. Two instances with the same id and size are equal even if
        // their chunk arrays differ.
        if (id != other.id) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + size
    }

    override fun toString(): String {
        // Prints only the chunk count, not the buffer contents.
        return "BinaryData(id='$id', chunks=${chunks.size}, size=$size)"
    }
}
