/*
 * Turns free text into tag slugs by lowercasing it, decomposing accents and stripping the
 * combining marks. Each function then swaps characters for a separator.
 */
package com.talviren.radio.francebleu.android.domain.utils

import java.text.Normalizer

object TagUtils {
    private const val SLUGIFY_DEFAULT_SEPARATOR = "_"
    private const val SLUGIFY_REGEX = "[^a-zA-Z0-9_.:|\\-]"

    fun slugify(input: String?, separator: String = SLUGIFY_DEFAULT_SEPARATOR): String {
        if (input == null) {
            return String.empty()
        }
        // NFD splits é into e plus a combining accent, which the next replace removes.
        val noAccentString = Normalizer.normalize(input.lowercase(), Normalizer.Form.NFD)
        // The three later patterns match a literal backslash followed by t, n or r, not real tab
        // or newline characters.
        val tagName = noAccentString.replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
            .replace(" ".toRegex(), separator)
            .replace("\\\\t".toRegex(), "")
            .replace("\\\\n".toRegex(), "")
            .replace("\\\\r".toRegex(), "")
        // The separator is used as a regex here. Empty tokens are dropped, so runs collapse: Café
        // Paris becomes cafe__paris and then cafe_paris.
        return tagName.split(separator.toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .mapNotNull { token ->
                when (token.isNotEmpty()) {
                    true -> token
                    false -> null
                }
            }
            .joinToString(separator = separator)
    }


    @Suppress("SpellCheckingInspection")
    fun newSlugify(input: String?, separator: String = SLUGIFY_DEFAULT_SEPARATOR): String {
        if (input.isNullOrEmpty()) {
            return String.empty()
        }
        return Normalizer.normalize(
            input
                .trim { it <= ' ' }
                .lowercase(),
            Normalizer.Form.NFD
        )
            .replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
            .replace(SLUGIFY_REGEX.toRegex(), separator)
            .replace("\\\\t".toRegex(), "")
            .replace("\\\\n".toRegex(), "")
            .replace("\\\\r".toRegex(), "")
    }
}
