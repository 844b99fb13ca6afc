/*
 * Rewrites one absolute-URL manifest line into a relative one. A single forward scan finds where
 * the origin ends, the path and query are copied unchanged, and the origin is encoded through
 * AbsoluteUrl.encodeWithStringBuilder and appended as a dnaOrigin query parameter. As a
 * LineProcessor, it writes into the shared builder and returns the index where the next line
 * starts.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.utils.AbsoluteUrl
import io.dravoza.dna.core.utils.copyInto

class AbsoluteUrlLineProcessor: LineProcessor {

    private val firstQueryParameter = "?dnaOrigin="
    private val newQueryParameter = "&dnaOrigin="

    // Keeps the path of the URL and moves its origin, encoded, into the dnaOrigin query parameter
    override fun processLine(manifestStringBuilder: StringBuilder, manifest: String, i: Int): Int {
        var cdnStartIndex: Int = -1
        var queryParameterFound = false
        var cdnEndIndex = i + 1
        var slashCount = 0
        // The scan starts one past i and stops at '\n' or at the end of the string, so cdnEndIndex
        // ends on the newline.
        while (cdnEndIndex < manifest.length && manifest[cdnEndIndex] != '\n') {
            val c = manifest[cdnEndIndex]
            if (c == '/') {
                slashCount++
                if (slashCount == 3) {
                    cdnStartIndex = cdnEndIndex
                }
            } else if (c == '?') {
                if (cdnStartIndex == -1) {
                    cdnStartIndex = cdnEndIndex
                }
                queryParameterFound = true
            }
            cdnEndIndex++
        }

        val lastChar: Char
        val newLine: String
        // A CRLF ending is kept in the output, and the '\r' is left out of the copied path.
        if (manifest[cdnEndIndex - 1] == '\r') {
            newLine = "\r\n"
            lastChar = '\r'
        } else {
            newLine = "\n"
            lastChar = '\n'
        }

        if (cdnStartIndex != -1) {
            manifest.copyInto(manifestStringBuilder, cdnStartIndex, cdnEndIndex - if (lastChar == '\r') 1 else 0)
            manifestStringBuilder.append(if (queryParameterFound) newQueryParameter else firstQueryParameter)
            AbsoluteUrl.encodeWithStringBuilder(manifestStringBuilder, manifest, i, cdnStartIndex)
        } else {
            // With no third slash and no '?', the whole line counts as origin.
            manifestStringBuilder.append(firstQueryParameter)
            AbsoluteUrl.encodeWithStringBuilder(manifestStringBuilder, manifest, i, cdnEndIndex - if (lastChar == '\r') 1 else 0)
        }

        manifestStringBuilder.append(newLine)

        return cdnEndIndex + 1
    }
}
