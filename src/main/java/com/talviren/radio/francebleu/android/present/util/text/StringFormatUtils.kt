package com.talviren.radio.francebleu.android.present.util.text

/**
 * A singleton object for String format utils functions.
 */
object StringFormatUtils {

    /**
     * Concats a list of string to a unique String like "Lorem, ipsum, and sit"
     */
    fun concatListItems(
        authorsName: List<String>,
        prefix: String,
        separator: String,
        endSeparator: String
    ): String? {

        val stringBuilder = StringBuilder()
        // An empty list gives null, not a bare prefix.
        if (authorsName.isEmpty()) {
            return null
        } else {
            stringBuilder.append(prefix)
            for (i in authorsName.indices) {
                when {
                    // The last name takes endSeparator only when there are two or more names.
                    // ["A","B","C"] gives prefix+"A"+separator+"B"+endSeparator+"C", and ["A"]
                    // gives prefix+"A".
                    authorsName.size > 1 && i == authorsName.size - 1 -> stringBuilder.append(endSeparator)
                    i > 0 -> stringBuilder.append(separator)
                }
                stringBuilder.append(authorsName[i])
            }
        }
        return stringBuilder.toString()

    }
}
