/*
 * Returns the element at index count / 2, for example index 2 of four elements; an empty iterable
 * throws.
 */
package com.talviren.radio.francebleu.android.present.common.utils

fun <T> Iterable<T>.middle(): T = elementAt(count() / 2)
