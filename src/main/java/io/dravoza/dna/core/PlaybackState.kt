package io.dravoza.dna.core

/**
 * Playback state of the player as a QoS module reports it.
 */
enum class PlaybackState { IDLE, PLAYING, PAUSING, SEEKING, BUFFERING, ENDED }
