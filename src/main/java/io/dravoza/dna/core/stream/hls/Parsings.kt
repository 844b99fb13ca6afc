/*
 * Character-by-character tests for HLS tags and URL schemes. The processors use them to decide how
 * to treat the line at a scan position. The prefix tests check the remaining length before
 * reading, so they return false near the end instead of indexing past it.
 */
package io.dravoza.dna.core.stream.hls

/**
 * Matches the 13-character "#EXT-X-START:" exactly at `index`, so `index` plus 13 must fit in the
 * string.
 */
fun isLatencyTagAtPosition(manifest: String, index: Int): Boolean {
    return index + 13 <= manifest.length &&
            manifest[index] == '#' &&
            manifest[index + 1] == 'E' &&
            manifest[index + 2] == 'X' &&
            manifest[index + 3] == 'T' &&
            manifest[index + 4] == '-' &&
            manifest[index + 5] == 'X' &&
            manifest[index + 6] == '-' &&
            manifest[index + 7] == 'S' &&
            manifest[index + 8] == 'T' &&
            manifest[index + 9] == 'A' &&
            manifest[index + 10] == 'R' &&
            manifest[index + 11] == 'T' &&
            manifest[index + 12] == ':'
}

/**
 * Matches only the seven-character prefix "#EXTINF", so a following ':' is not required.
 */
fun isSegmentTagAtPosition(manifest: String, index: Int): Boolean {
    return index + 7 <= manifest.length &&
            manifest[index] == '#' &&
            manifest[index + 1] == 'E' &&
            manifest[index + 2] == 'X' &&
            manifest[index + 3] == 'T' &&
            manifest[index + 4] == 'I' &&
            manifest[index + 5] == 'N' &&
            manifest[index + 6] == 'F'
}

/**
 * A manifest counts as VOD when its last 14 characters are "#EXT-X-ENDLIST", ignoring one trailing
 * "\n" or "\r\n".
 */
fun isVodManifest(manifest: String): Boolean {
    //check for EXT-X-ENDLIST tag (#EXT-X-ENDLIST)
    if(manifest.length < 15) {
        return false
    }

    // For a 100-character manifest ending in "#EXT-X-ENDLIST\n", the tag starts at 100 - 15 = 85.
    // With "\r\n" it starts at 84, and with no newline at 86.
    val endlistTagPos = when {
        manifest[manifest.length - 1] == '\n' -> {
            if(manifest[manifest.length - 2] == '\r') {
                manifest.length - 16
            } else {
                manifest.length - 15
            }
        }
        else -> manifest.length - 14
    }

    return manifest[endlistTagPos] == '#' &&
            manifest[endlistTagPos + 1] == 'E' &&
            manifest[endlistTagPos + 2] == 'X' &&
            manifest[endlistTagPos + 3] == 'T' &&
            manifest[endlistTagPos + 4] == '-' &&
            manifest[endlistTagPos + 5] == 'X' &&
            manifest[endlistTagPos + 6] == '-' &&
            manifest[endlistTagPos + 7] == 'E' &&
            manifest[endlistTagPos + 8] == 'N' &&
            manifest[endlistTagPos + 9] == 'D' &&
            manifest[endlistTagPos + 10] == 'L' &&
            manifest[endlistTagPos + 11] == 'I' &&
            manifest[endlistTagPos + 12] == 'S' &&
            manifest[endlistTagPos + 13] == 'T'
}

/**
 * Any manifest not ending in that tag is live, including one shorter than 15 characters.
 */
fun isLiveManifest(manifest: String): Boolean {
    return !isVodManifest(manifest)
}

fun httpOrHttps(s: String, index: Int): Boolean {
    return index + 8 <= s.length &&
            s[index] == 'h' &&
            s[index + 1] == 't' &&
            s[index + 2] == 't' &&
            s[index + 3] == 'p' &&
            (when {
                s[index + 4] == ':' -> s[index + 5] == '/' && s[index + 6] == '/'
                // After "https" the next characters must be "://"; any other fifth or sixth
                // character returns false.
                s[index + 4] == 's' -> if (s[index + 5] == ':') {
                    s[index + 6] == '/' && s[index + 7] == '/'
                } else false
                else -> false
            })
}
