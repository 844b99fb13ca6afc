/*
 * Builds the author line by joining names with a prefix and separators taken from string
 * resources. A null or empty list gives null.
 */
package com.talviren.radio.francebleu.android.present.util.text

import android.content.Context
import com.talviren.radio.francebleu.android.present.R

/**
 * Utils to create personalities texts
 */
object PersonalityTextUtils {

    fun generateDefaultPersonalitiesText(
        context: Context,
        authors: List<String>?
    ): String? =
        PersonalityUtils.generatePersonalitiesText(
           authors,
            context.getString(R.string.author_prefix),
            context.getString(R.string.author_separator),
            context.getString(R.string.author_end_separator)
        )
}
