package com.talviren.radio.francebleu.android.util.extension

/**
 * Used to force when exhaustiveness.
 */
val <T>T.exhaustive: T
    get() = this

/**
 * An empty bundle stands in for a missing one.
 */
fun android.os.Bundle?.getNonNull(): android.os.Bundle = this ?: android.os.Bundle()

/**
 * Null instead of -1 when no element matches.
 */
inline fun <T> Iterable<T>.indexOfNullable(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }

/**
 * The part after the last '/': "https://host/video/x7tgad0" gives "x7tgad0".
 */
fun String?.lastPathOfUrl(): String? = if (isNullOrEmpty()) null else split("/").last()
