/*
 * Groups the button properties for the sudoku controls: check mode, invert and clear, one button
 * per digit one to nine, and a resolve button. Only resolveButton is nullable, so it alone may be
 * absent.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SudokuControlsProperty(
    val checkModeButton: ButtonProperty,
    val invertButton: ButtonProperty,
    val resolveButton: ButtonProperty?,
    val oneButton: ButtonProperty,
    val twoButton: ButtonProperty,
    val threeButton: ButtonProperty,
    val fourButton: ButtonProperty,
    val fiveButton: ButtonProperty,
    val sixButton: ButtonProperty,
    val sevenButton: ButtonProperty,
    val eightButton: ButtonProperty,
    val nineButton: ButtonProperty,
    val clearButton: ButtonProperty,
) : Property
