/*
 * Formats a byte count with power-of-1000 prefixes and one decimal, using the default locale.
 */
package io.dravoza.dna.utils

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object PrettyConverter {

    fun bytesToReadableFormat(byte: Long): String {
        val unit = 1000
        val unitPrefixes = "kMGTPE"

        val value = byte.toDouble()

        if (value < unit) return "$byte B"

        // The exponent is the floor of log base 1000: 1,500,000 gives 2, so "1.5 MB".
        val exp = (ln(value) / ln(unit.toDouble())).toInt()
        val pre = unitPrefixes[exp - 1]

        return String.format(Locale.getDefault(), "%.1f %sB", value / unit.toDouble().pow(exp.toDouble()), pre)
    }
}
