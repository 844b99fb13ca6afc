/*
 * Pairs the mean buffer health since the last read with the latest sample.
 */
package io.dravoza.dna.core.media

internal data class BufferDetails(val averageBufferHealth: Float, val sampledBufferHealth: Float)
