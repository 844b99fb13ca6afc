/*
 * Takes a complete HLS manifest text and returns its rewritten form.
 */
package io.dravoza.dna.core.stream.hls

/**
 * Rewrites a whole HLS manifest.
 */
interface ManifestProcessor {
    fun processManifest(manifest: String): String
}
