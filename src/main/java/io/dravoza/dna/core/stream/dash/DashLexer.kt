/*
 * Builds one matcher from the expressions of all DASH token kinds and runs it over the manifest
 * text, returning its matches.
 */
package io.dravoza.dna.core.stream.dash

import io.dravoza.dna.core.stream.ManifestLexer
import io.dravoza.dna.core.utils.ExprMatcher
import io.dravoza.dna.core.utils.Match

internal class DashLexer : ManifestLexer {
    override fun tokenize(content: String): List<Match> {
        val builder = ExprMatcher.Builder()
        DashManifestToken.values().forEach {
            it.exprs().forEach { builder.registerExpr(it) }
        }
        // Each match carries the ordinal of the token whose expression found it, which the
        // rewriter uses to pick an action.
        return builder.build().eval(content)
    }
}
