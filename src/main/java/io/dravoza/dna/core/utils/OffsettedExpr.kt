/*
 * Shifts the match range before delegating to Expr: start moves right by offsetStart, and the
 * third argument shrinks by both offsets.
 */
package io.dravoza.dna.core.utils

internal open class OffsettedExpr(predicate: String, index: Int, private val offsetStart: Int, private val offsetEnd: Int) : Expr(predicate, index) {
    override fun createMatch(str: String, start: Int, end: Int): Match? {
        return super.createMatch(
                str,
                start + offsetStart,
                end - offsetEnd - offsetStart
        )
    }
}
