/*
 * Two string helpers: one removes accents, the other checks for a non-empty string made only of
 * digits.
 */
package com.talviren.radio.francebleu.android.domain.extension

import java.text.Normalizer

fun CharSequence.unaccent(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD splits "é" into "e" plus a combining acute accent. This pattern then removes the accent,
    // which leaves "e".
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return normalized.replace(pattern, "")
}

fun CharSequence.isDigitsOnly(): Boolean {
    var i = 0
    while (i < this.length) {
        if (!Character.isDigit(this[i])) {
            return false
        }
        i++
    }
    // Every character passed the digit check, but an empty input still returns false.
    return this.isNotEmpty()
}
