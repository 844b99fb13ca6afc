package com.talviren.radio.francebleu.android.data.common

/**
 * The number of characters that are not whitespace, e.g. " a b " gives 2.
 */
fun String.lengthWithoutWhitespace(): Int = count { !it.isWhitespace() }
