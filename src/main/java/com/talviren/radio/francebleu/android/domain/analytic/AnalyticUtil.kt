/*
 * Turns free text into analytics slugs: trims characters up to code 32 from both ends, lowercases,
 * strips accents, and replaces each character outside letters, digits and _.:|- with an
 * underscore. Null or empty input yields an empty string.
 */
package com.talviren.radio.francebleu.android.domain.analytic

import java.text.Normalizer

object AnalyticUtil {

    const val EMPTY = ""

    private const val ANALYTIC_SLUG_SEPARATOR = "_"
    private const val SLUGIFY_REGEX = "[^a-zA-Z0-9_.:|\\-]"

    @JvmStatic
    fun String?.slugify(): String {
        if (isNullOrEmpty()) return String.empty()
        // Trim leading and trailing characters up to and including the space character
        var startIndex = 0
        var endIndex = this.length - 1
        var foundCharacter = false
        // Moves the start forward past leading characters with code 32 or less, then moves the end
        // back; e.g. "  Île de Paris\n" keeps "Île de Paris".
        while (startIndex <= endIndex) {
            val currentIndex = if (!foundCharacter) startIndex else endIndex
            val currentMatch = this[currentIndex].code <= 32
            if (!foundCharacter) {
                if (!currentMatch) {
                    foundCharacter = true
                } else {
                    startIndex++
                }
            } else if (!currentMatch) {
                break
            } else {
                endIndex--
            }
        }
        // For example, "Île de Paris" is lowercased, NFD splits î into i plus a combining mark
        // that is then removed, and spaces become underscores, giving "ile_de_paris".
        val slugifier = Normalizer.normalize(
            this
                .substring(startIndex, endIndex + 1)
                .lowercase(),
            Normalizer.Form.NFD,
        )
            .replace("\\p{InCombiningDiacriticalMarks}".toRegex(), "")
            .replace(SLUGIFY_REGEX.toRegex(), ANALYTIC_SLUG_SEPARATOR)
        return slugifier
            .replace("\\\\t".toRegex(), "")
            .replace("\\\\n".toRegex(), "")
            .replace("\\\\r".toRegex(), "")
    }

    fun String.Companion.empty(): String = ""

    @JvmName("slugifyText")
    fun slugify(text: String?): String = text.slugify()
}
