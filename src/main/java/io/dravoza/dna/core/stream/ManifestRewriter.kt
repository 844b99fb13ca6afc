/*
 * Base class for rewriters that transform manifest text using a shared ManifestLexer.
 */
package io.dravoza.dna.core.stream

internal abstract class ManifestRewriter(
    protected val lexer: ManifestLexer
) {
    abstract fun rewrite(data: String): String
}
