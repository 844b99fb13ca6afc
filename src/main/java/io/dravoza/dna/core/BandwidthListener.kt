/*
 * The callback for bandwidth estimates from the streaming SDK.
 */
package io.dravoza.dna.core

/**
 * Told of each new bandwidth estimate, in bits per second (-1 while there is none).
 */
interface BandwidthListener {
    fun onBandwidthChange(bandwidth: Long)
}
