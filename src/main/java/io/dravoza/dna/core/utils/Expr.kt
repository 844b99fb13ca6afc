/*
 * Pairs a predicate string with a token and builds a Match only when the offset is a valid index
 * of the input and the matched length is at most the input length.
 */
package io.dravoza.dna.core.utils

internal abstract class Expr(val predicate: String, val token: Int) {
    open fun createMatch(expr: String, offset: Int, matched: Int) : Match? {
        return if (isValid(expr, offset, matched)) Match(offset, matched, token) else null
    }

    protected fun isValid(expr: String, offset: Int, matched: Int) : Boolean {
        return (offset in 0..(expr.length - 1)) && matched <= expr.length
    }
}
