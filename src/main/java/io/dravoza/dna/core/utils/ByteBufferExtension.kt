/*
 * Reads and writes unsigned 16-bit and 8-bit values by masking, so a stored short of -1 reads back
 * as 65535.
 */
package io.dravoza.dna.core.utils

import java.nio.ByteBuffer

fun ByteBuffer.unsignedShort(): Int = short.toInt() and 0xFFFF

fun ByteBuffer.putUnsignedShort(unsignedShort: Int): ByteBuffer {
    return putShort((unsignedShort and 0xFFFF).toShort())
}

fun ByteBuffer.unsignedByte(): Int = get().toInt() and 0xFF

fun ByteBuffer.putUnsignedByte(unsignedByte: Int): ByteBuffer {
    return put((unsignedByte and 0xFF).toByte())
}
