/*
 * Copies a live playlist's header into a builder, up to the first #EXTINF line, removing
 * EXT-X-START lines through the ignore processor. It then appends its own start tag. The caller
 * resumes from the returned index.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.utils.copyInto
import io.dravoza.dna.core.utils.startIndexOfNextLine

class PlaylistHeaderProcessor(
        private val ignoreLineProcessor: LineProcessor,
        timeOffset: Int) {

    /**
     * With `timeOffset` 6 this is "#EXT-X-START:TIME-OFFSET=-6\n". A negative offset counts back
     * from the end of the playlist.
     */
    private val latencyTag: String = StringBuilder().apply {
        append("#EXT-X-START:TIME-OFFSET=")
        append("-$timeOffset\n")
    }.toString()

    fun processHeaderLines(manifest: String, manifestBuilder: StringBuilder): Int {
        var found = 0
        var lastAppendPos = 0

        // Scanning stops at the first segment tag or at the end of the manifest, so a playlist
        // without #EXTINF is copied whole as header.
        while (found < manifest.length && !isSegmentTagAtPosition(manifest, found)) {
            if (isLatencyTagAtPosition(manifest, found)) {
                copyInto(manifest, manifestBuilder, lastAppendPos, found)
                lastAppendPos = ignoreLineProcessor.processLine(manifestBuilder, manifest, found)
                found = lastAppendPos
            } else {
                found = startIndexOfNextLine(manifest, found)
            }
        }
        // The header is flushed before the tag is appended, so the new tag sits right before the
        // first segment line.
        copyInto(manifest, manifestBuilder, lastAppendPos, found)

        // Add custom live stream header
        manifestBuilder.append(latencyTag)
        // The returned position is where copying stopped, so the caller must not copy the header
        // again.
        return found
    }
}
