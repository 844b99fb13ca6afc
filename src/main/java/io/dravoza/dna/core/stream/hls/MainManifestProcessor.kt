/*
 * Rewrites a main HLS manifest in one pass. Lines starting with an http or https URL go to one
 * line processor, and EXT-X-START lines go to the other. `lastAppendPos` marks where the builder's
 * copied text ends, and `found` is the scan position. Each processor's return value becomes both.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.utils.copyInto
import io.dravoza.dna.core.utils.startIndexOfNextLine

// Processes main manifests (i.e. contains multiple variant streams)
class MainManifestProcessor(
        private val absoluteUrlLineProcessor: LineProcessor,
        private val ignoreLineProcessor: LineProcessor) : ManifestProcessor {

    override fun processManifest(manifest: String): String {
        var found = 0
        var lastAppendPos = 0
        val builder = StringBuilder(manifest.length)

        // Lines that match neither test are skipped over but not yet copied, so they join the
        // pending span that is passed to `copyInto` before the next processed line or at the end.
        while (found < manifest.length) {
            when {
                httpOrHttps(manifest, found) -> {
                    copyInto(manifest, builder, lastAppendPos, found)
                    lastAppendPos = absoluteUrlLineProcessor.processLine(builder, manifest, found)
                    found = lastAppendPos
                }
                isLatencyTagAtPosition(manifest, found) -> {
                    copyInto(manifest, builder, lastAppendPos, found)
                    lastAppendPos = ignoreLineProcessor.processLine(builder, manifest, found)
                    found = lastAppendPos
                }
                else -> {
                    found = startIndexOfNextLine(manifest, found)
                }
            }
        }
        // If `lastAppendPos` never moved from 0, as when no line matched, the input string is
        // returned as is and the builder is discarded.
        return if (lastAppendPos == 0 && found >= manifest.length) {
            manifest
        } else {
            // append remaining part
            copyInto(manifest, builder, lastAppendPos, found)
            builder.toString()
        }
    }
}
