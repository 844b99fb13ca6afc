/*
 * Carries a title and a description text as one Property for the sudoku victory content.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SudokuVictoryProperty(
    val title: TextProperty,
    val description: TextProperty,
) : Property
