/*
 * Measures HTML length without tags, and finds where each space-separated word of a pattern occurs
 * in a text, returning bold annotation ranges.
 */
package com.talviren.radio.francebleu.android.present.common.utils

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotateType
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedMatches
import com.talviren.radio.francebleu.android.domain.extension.unaccent
import com.talviren.radio.francebleu.android.domain.utils.RegexUtils

object TextUtils {

    private const val WORD_DELIMITER = " "

    /**
     * True only when the tag-free text is strictly longer than limit, so markup never counts
     * toward the length.
     */
    fun isExpandable(html: String, limit: Int): Boolean {
        return HtmlUtils.removeHtml(html).length > limit
    }

    fun annotatedMatches(text: String, pattern: String): MutableList<AnnotatedMatches> {
        val matches = mutableListOf<AnnotatedMatches>()

        pattern.split(WORD_DELIMITER)
            .forEach {
                val realWord = RegexUtils.removeBracketsChars(it)
                // The word is escaped so regex characters match literally, and it is searched
                // case-insensitively in the unaccented text. For pattern "ab" and text "xAbab",
                // the ranges are 1 to 3 and 3 to 5, with start inclusive and end exclusive.
                Regex(Regex.escape(realWord.lowercase()))
                    .findAll(text.unaccent().lowercase())
                    .forEach { matchResult ->
                        matches.add(
                            AnnotatedMatches(
                                type = AnnotateType.Bold,
                                start = matchResult.range.first,
                                end = matchResult.range.last + 1
                            )
                        )
                    }
            }

        // Ranges are grouped word by word, not sorted by position, and overlaps between different
        // words are kept.
        return matches
    }
}
