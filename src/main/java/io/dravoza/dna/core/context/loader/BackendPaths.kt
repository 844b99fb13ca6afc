/*
 * Groups the tracker, signaling and klaraPath strings into one comparable value.
 */
package io.dravoza.dna.core.context.loader

data class BackendPaths(
    val trackerPath:   String,
    val signalingPath: String,
    val klaraPath:     String,
)
