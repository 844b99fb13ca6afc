/*
 * Sorts URLs into HLS or DASH manifests or segments by matching their encoded path, without the
 * query, against each format's regex.
 */
package io.dravoza.dna.core.context.config

import okhttp3.HttpUrl

enum class StreamFormat(private val manifestRegex: Regex, private val segmentRegex: Regex) {
    HLS(Regex(""".*(\.m3u8?)$"""), Regex(""".*(\.ts)$""")),
    DASH(Regex(""".*(\.mpd)$"""), Regex(""".*(\.mp4|\.webm|\.dash|\.m4s|\.m4v|\.m4a|\.m4f)$""")),
    ;

    fun isManifestUrl(httpUrl: HttpUrl): Boolean = isManifestUrl(httpUrl.encodedPath())

    /**
     * matches needs the whole string to fit, so the extension must end it; both "/a.m3u8" and
     * "/a.m3u" count as HLS.
     */
    fun isManifestUrl(httpUrl: String): Boolean = manifestRegex.matches(httpUrl)

    fun isSegmentUrl(httpUrl: HttpUrl): Boolean = isSegmentUrl(httpUrl.encodedPath())

    fun isSegmentUrl(httpUrl: String): Boolean = segmentRegex.matches(httpUrl)

    companion object {
        fun detect(manifestUrl: HttpUrl): StreamFormat {
            // HLS is tried first; a path such as "/a.mp4" fits neither manifest regex and throws.
            return HLS.takeIf { it.isManifestUrl(manifestUrl) }
                ?: DASH.takeIf { it.isManifestUrl(manifestUrl) }
                ?: throw IllegalArgumentException("Unsupported manifest $manifestUrl")
        }
    }
}
