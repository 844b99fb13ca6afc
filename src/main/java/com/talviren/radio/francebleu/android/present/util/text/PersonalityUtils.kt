package com.talviren.radio.francebleu.android.present.util.text

/**
 * Utils class to manage texts presentations
 */
object PersonalityUtils {

    /**
     * Generates a personalities text by concatenating given personalities name with a
     * [prefix], [separator], or [endSeparator]
     * @param listName The list of personalities name
     * @param prefix The prefix to prepend
     * @param separator The separator to join multiple names
     * @param endSeparator The last separator to join authors
     */
    fun generatePersonalitiesText(
        listName: List<String>?, prefix: String, separator: String, endSeparator: String
    ): String? =
        if (listName != null && listName.isNotEmpty()) {
            // Only a non-empty list reaches concatenation, so the prefix never appears alone.
            StringFormatUtils.concatListItems(
                listName, prefix, separator, endSeparator
            )
        } else {
            // Null for a null or empty list, rather than an empty string.
            null
        }
}
