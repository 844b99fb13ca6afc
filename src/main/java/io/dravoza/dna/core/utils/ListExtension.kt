/*
 * Removes the first or last element only when the list is non-empty and the predicate accepts it,
 * and returns that element or null.
 */
package io.dravoza.dna.core.utils

fun <T> List<T>.getIndexOfLast() = if (isEmpty()) -1 else size - 1

internal fun <T> MutableList<T>.removeFirstIf(block: (T) -> Boolean) : T? {
    return if (isNotEmpty() && block(get(0))) this.removeAt(0) else null
}

internal fun <T> MutableList<T>.removeLastIf(block: (T) -> Boolean) : T? {
    return if (isNotEmpty() && block(get(getIndexOfLast()))) this.removeAt(getIndexOfLast()) else null
}
