package com.talviren.radio.francebleu.android.present.util.extension

/**
 * Turns indexOfFirst's -1 for no match into null.
 */
inline fun <T> Iterable<T>.indexOfNullable(predicate: (T) -> Boolean): Int? = indexOfFirst(predicate).takeIf { it >= 0 }
