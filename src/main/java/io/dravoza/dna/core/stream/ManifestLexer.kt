/*
 * Turns manifest text into token matches, each locating a span by start index and length.
 */
package io.dravoza.dna.core.stream

import io.dravoza.dna.core.utils.Match

/**
 * Splits a manifest into the tokens a ManifestRewriter acts on.
 */
internal interface ManifestLexer {
    fun tokenize(content: String): List<Match>
}
