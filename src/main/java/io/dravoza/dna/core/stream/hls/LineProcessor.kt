/*
 * Because the returned index says where the caller's copying resumes, a processor may handle text
 * past the line at i.
 */
package io.dravoza.dna.core.stream.hls

/**
 * Handles the manifest line found at index i, appending to the builder, and returns the index
 * from which copying resumes.
 */
interface LineProcessor {
    fun processLine(manifestStringBuilder: StringBuilder, manifest: String, i: Int): Int
}
