/*
 * Pairs a grid property with its controls property as one Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SudokuProperty(
    val game: SudokuGameProperty,
    val controls: SudokuControlsProperty,
) : Property
