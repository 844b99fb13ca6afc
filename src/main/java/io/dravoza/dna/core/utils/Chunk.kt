package io.dravoza.dna.core.utils

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Capacity of the first non-null buffer, or 0 when every buffer is null
 */
internal fun Array<out ByteBuffer?>.chunkCapacity() =
    firstOrNull { it != null }?.capacity() ?: 0

/**
 * Copies each non-null buffer into a shared ByteArray and passes it with its byte count to [block]
 */
internal inline fun Array<out ByteBuffer?>.copy(block: (ByteArray, bytes: Int) -> Unit) {
    // One array is reused for every buffer, so block must not keep it after it returns; each
    // buffer's limit must not exceed the first buffer's capacity.
    val destinationArray = ByteArray(chunkCapacity())
    for (buffer in this) {
        // The read-only view is rewound and read, so the caller's buffer keeps its own position
        // and limit.
        buffer?.asReadOnlyBuffer()?.apply {
            (this as Buffer).rewind()
            get(destinationArray, 0, limit())
            block(destinationArray, limit())
        }
    }
}

internal inline fun Array<out ByteBuffer?>.moveInto(
    chunkArray: Array<ByteBuffer?>,
    offset: Int,
    block: (direct: ByteBuffer) -> Unit = {}
) {
    // Converts a byte offset to a slot index, e.g. offset 3000 with 1024-byte chunks gives slot 2.
    val chunkOffset = (offset / chunkCapacity())

    forEachIndexed { index, byteBuffer ->
        if (byteBuffer != null) {
            // The buffer already in the slot is handed to block before being replaced; null slots
            // are skipped.
            chunkArray[(index + chunkOffset)]?.let(block)
            chunkArray[(index + chunkOffset)] = byteBuffer
        }
    }
}

@JvmName("chunkCapacityOf")
internal fun chunkCapacity(chunks: Array<out ByteBuffer?>) = chunks.chunkCapacity()
