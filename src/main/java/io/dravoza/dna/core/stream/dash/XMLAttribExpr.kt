/*
 * Builds an attribute="value" pattern for OffsettedExpr, optionally trimmed to the value alone.
 */
package io.dravoza.dna.core.stream.dash

import io.dravoza.dna.core.utils.OffsettedExpr

/**
 * For media in VALUE mode, the offsets are 7 and 1, the lengths of media=" and of the closing
 * quote; FULL passes 0 and 0.
 */
internal class XMLAttribExpr(attributeName: String, token: Int, valuePredicate: String = "*",
                    matchMode: MatchMode = MatchMode.FULL)
    : OffsettedExpr("$attributeName=\"$valuePredicate\"",
        token, if (matchMode == MatchMode.FULL) 0 else attributeName.length + 2,
        if (matchMode == MatchMode.FULL) 0 else 1) {
    enum class MatchMode {
        FULL, VALUE
    }
}
