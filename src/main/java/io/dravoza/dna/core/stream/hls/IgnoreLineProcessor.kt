/*
 * Drops a manifest line by writing nothing and returning the index where the next line starts.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.utils.startIndexOfNextLine

class IgnoreLineProcessor : LineProcessor {

    override fun processLine(manifestStringBuilder: StringBuilder, manifest: String, i: Int): Int {
        return manifest.startIndexOfNextLine(i)
    }
}
