/*
 * Rewrites a DASH manifest by copying its text into a StringBuilder and replacing only the spans
 * the lexer matched. Absolute media and initialization URLs go through
 * AbsoluteUrl.reverseWithStringBuilder, and a configured latency replaces any suggested
 * presentation delay on live streams. A first pass over the matches sets isLive from the type
 * attribute, because the second pass needs it before deciding about the delay.
 */
package io.dravoza.dna.core.stream.dash

import io.dravoza.dna.core.stream.ManifestInfoProvider
import io.dravoza.dna.core.stream.ManifestLexer
import io.dravoza.dna.core.stream.ManifestRewriter
import io.dravoza.dna.core.utils.AbsoluteUrl
import io.dravoza.dna.core.utils.Match

internal class DashManifestRewriter(lexer: ManifestLexer, val latency: Int? = null) : ManifestRewriter(lexer), ManifestInfoProvider {
    override var isLive: Boolean = false
        private set


    override fun rewrite(rawContent: String): String {
        val matches = lexer.tokenize(rawContent)

        // Detect the stream type before rewriting
        matches.forEach {
            when (it.token) {
                // If both types appear, the last match decides.
                DashManifestToken.IS_LIVE.ordinal -> isLive = true
                DashManifestToken.IS_VOD.ordinal -> isLive = false
            }
        }

        fun appendMatch(sb: StringBuilder, match: Match) {
            sb.append(rawContent, match.index, match.index + match.length)
        }

        var idx = 0
        return with(StringBuilder(rawContent.length)) {
            matches.forEach { match ->
                append(rawContent, idx, match.index)
                when (match.token) {
                    DashManifestToken.ABSOLUTE_URL.ordinal -> AbsoluteUrl.reverseWithStringBuilder(this, rawContent, match.index, match.index + match.length)
                    DashManifestToken.SUGGESTED_PRESENTATION_DELAY.ordinal -> {
                        // Dropped on live streams when a latency is specified
                        if (latency == null || !isLive) appendMatch(this, match)
                    }
                    DashManifestToken.IS_LIVE.ordinal -> {
                        appendMatch(this, match)
                        // For example, a latency of 3 inserts suggestedPresentationDelay="PT3S"
                        // right after type="dynamic".
                        if (latency != null) append(" suggestedPresentationDelay=\"PT${latency}S\"")
                    }
                    DashManifestToken.IS_VOD.ordinal -> {
                        appendMatch(this, match)
                    }
                }
                idx = match.index + match.length
            }
            append(rawContent, idx, rawContent.length)
            toString()
        }
    }
}
