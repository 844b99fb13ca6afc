/*
 * Text helpers for null-safe emptiness, loose matching and taking URL segments.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import com.talviren.radio.francebleu.android.domain.extension.unaccent

fun CharSequence?.isNotEmptyOrNull() = isNullOrEmpty().not()
const val EMPTY_STRING = ""

/**
 * Removes every apostrophe, backtick and space anywhere, not only at the ends.
 */
fun CharSequence.trimQuotesAndSpaces(): CharSequence = replace("[’' `]".toRegex(), EMPTY_STRING)

/**
 * False if either side is null; otherwise matches ignoring case, accents and stripped characters,
 * e.g. "rock 'n roll" contains "rocknroll".
 */
fun CharSequence?.containsCharacters(other: CharSequence?): Boolean {
    this ?: return false
    other ?: return false
    return this.trimQuotesAndSpaces().unaccent().contains(
        other.trimQuotesAndSpaces().unaccent(),
        ignoreCase = true
    )
}

/**
 * Text after the last slash, e.g. "a/b/c.mp3" gives "c.mp3"; a trailing slash gives an empty
 * string.
 */
fun String?.lastPathOfUrl(): String? =
    if (this == null || isEmpty()) {
        null
    } else {
        split("/").lastOrNull()
    }
