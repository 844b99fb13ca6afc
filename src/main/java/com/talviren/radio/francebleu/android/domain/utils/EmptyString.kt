/*
 * Supplies an empty-string constant and a String companion extension returning it.
 */
@file:JvmName("TagUtilsKt")

package com.talviren.radio.francebleu.android.domain.utils

const val EMPTY = ""

fun String.Companion.empty(): String {
    return EMPTY
}
