/*
 * Lists the manifest constructs the DASH lexer finds and gives each its XML attribute expressions,
 * tagged with the token's ordinal so matches map back to it.
 */
package io.dravoza.dna.core.stream.dash

internal enum class DashManifestToken {
    ABSOLUTE_URL, SUGGESTED_PRESENTATION_DELAY, IS_LIVE, IS_VOD;

    fun exprs(): List<XMLAttribExpr> {
        return when (this) {
            DashManifestToken.ABSOLUTE_URL -> listOf("media", "initialization")
                    .map { XMLAttribExpr(it, ordinal, "http*", XMLAttribExpr.MatchMode.VALUE) }
            DashManifestToken.SUGGESTED_PRESENTATION_DELAY -> listOf(XMLAttribExpr("suggestedPresentationDelay", ordinal))
            DashManifestToken.IS_LIVE -> listOf(XMLAttribExpr("type", ordinal, "dynamic"))
            DashManifestToken.IS_VOD -> listOf(XMLAttribExpr("type", ordinal, "static"))
        }
    }
}
