/*
 * Computes the CRC-32 of at most size bytes taken from a chunk array. For example, size 100000
 * over 65536-byte chunks reads all of the first chunk and 34464 bytes of the second. Running out
 * of chunks before size bytes hashes only what was read.
 */
package io.dravoza.dna.core.binary.hash

import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * The segment hash the peer agent compares with the one a peer announced: the CRC-32 of the first
 * `size` bytes of the data, read across its chunks in order (a null chunk ends the data).
 */
internal object HashFunction {
    /**
     * A size of 0 or less reads no bytes and returns the CRC of empty input, which is 0.
     */
    fun computeHash(chunks: Array<ByteBuffer?>, size: Int): Int {
        val crc = CRC32()
        var left = size
        for (chunk in chunks) {
            if (chunk == null || left <= 0) break
            // A duplicate keeps the chunk's own position and limit untouched.
            val view = chunk.duplicate().apply { position(0) }
            // Each chunk is read from index 0 up to its own limit, whatever its current position
            // is.
            val n = minOf(left, view.limit())
            view.limit(n)
            crc.update(view)
            left -= n
        }
        // CRC32.value is an unsigned 32-bit number held in a Long. toInt keeps the low 32 bits, so
        // values above Int.MAX_VALUE come out negative.
        return crc.value.toInt()
    }
}
