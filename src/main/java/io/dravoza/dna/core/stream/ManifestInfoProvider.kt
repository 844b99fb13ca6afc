/*
 * Reports whether the most recently rewritten manifest described a live stream.
 */
package io.dravoza.dna.core.stream

/**
 * What the last rewritten manifest told about the stream.
 */
interface ManifestInfoProvider {
    val isLive: Boolean
}
