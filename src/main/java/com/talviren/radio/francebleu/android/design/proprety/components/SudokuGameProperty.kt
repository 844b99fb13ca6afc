/*
 * Wraps the list of cell properties that make up one sudoku grid.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SudokuGameProperty(
    val cases: List<SudokuCaseProperty>,
) : Property
