/*
 * Holds one grid cell's shown numbers, state flags, description and click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class SudokuCaseProperty(
    val numbers: List<Int>,
    val locked: Boolean,
    val error: Boolean,
    val selected: Boolean,
    val description: String,
    val onClick: () -> Unit,
)
