/*
 * Computes a part's share of a total as a percentage rounded half up to two decimals, callable as
 * a plain function or as an infix on Long.
 */
package io.dravoza.dna.core.utils

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

private val ONE_HUNDRED = BigDecimal.valueOf(100)

/**
 * For 1 of 3, the 16-digit quotient times 100 rounds to 33.33; a zero total returns NaN instead of
 * throwing.
 */
fun percentageOf(part: Long, total: Long): Double {
    if (total == 0L) return Double.NaN

    return BigDecimal.valueOf(part)
            .divide(BigDecimal.valueOf(total), MathContext.DECIMAL64)
            .multiply(ONE_HUNDRED)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble()
}

@JvmName("percentageOfTotal")
infix fun Long.percentageOf(total: Long): Double = percentageOf(this, total)
