/*
 * Scans the input once, moving a separate cursor through each registered Expr's predicate, and
 * records a Match whenever a cursor reaches the end of its predicate. A '*' in a predicate takes
 * characters until the character after it appears, and any other mismatch resets that cursor to
 * the predicate start. Each Matcher keeps its indexLookup and matched count across characters. The
 * Builder keys expressions by predicate, so only the last Expr registered for a predicate is kept.
 */
package io.dravoza.dna.core.utils

internal class ExprMatcher private constructor(exprs: HashMap<String, Expr>) {
    private val matchers = exprs.values.map {
        Matcher(it)
    }

    fun eval(input: String) : List<Match> {
        val matches = mutableListOf<Match>()
        for( i in 0..(input.length-1)) {
            val char = input[i]

            matchers.forEach {
                val predicate = it.expr.predicate
                // Example with predicate "a*c" on "abbc": 'a' moves indexLookup to 1, then each
                // character adds to matched, and the final 'c' jumps indexLookup to 3, ending the
                // predicate with a match at offset 3-(4-1)=0 and length 4.
                if (predicate[it.indexLookup] == '*') {
                    it.matched += 1

                    // Last char on predicator and cursor is in the end
                    if (i == (input.length - 1) && it.indexLookup == (predicate.length - 1)) {
                        // Eval match
                        it.expr.createMatch(input, i - (it.matched - 1), it.matched)?.let {
                            matches.add(it)
                        }
                    } else if ((it.indexLookup < (predicate.length - 1)) && (char == predicate[it.indexLookup + 1])) {
                        it.indexLookup += 2
                    }
                } else if (char == predicate[it.indexLookup]) {
                    it.matched += 1
                    it.indexLookup += 1
                } else {
                    it.matched = 0
                    it.indexLookup = 0
                }

                // End of predicator
                if (it.indexLookup == predicate.length) {
                    // Eval match
                    it.expr.createMatch(input, i - (it.matched - 1), it.matched)?.let {
                        matches.add(it)
                    }
                    it.matched = 0
                    it.indexLookup = 0
                }
            }
        }

        return matches
    }

    val size = matchers.size

    internal class Builder {
        private val exprsMap = hashMapOf<String, Expr>()

        fun registerExpr(expr: Expr) : Builder {
            // Empty predicates are dropped because eval indexes predicate[0] and would throw on
            // them.
            if (expr.predicate.length > 0) {
                exprsMap.put(expr.predicate, expr)
            }
            return this
        }

        fun build() : ExprMatcher {
            return ExprMatcher(exprsMap)
        }
    }
}
