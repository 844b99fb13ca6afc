/*
 * Callback contract that lets the QoS module tell the session that playback has started.
 */
package io.dravoza.dna.core

/**
 * Told by the [QosModule] when playback first starts, so the session loads its peer-to-peer part
 * without waiting for its fallback delay.
 */
internal interface QosModulePlaybackListener {
    fun onPlaybackStarted()
}
