/*
 * Fits any () -> Unit parameter, and all uses share this one object.
 */
package com.talviren.radio.francebleu.android.design.components

/**
 * Single shared callback that does nothing when invoked.
 */
internal object SudokuCaseNoOpClick : () -> Unit {
    override fun invoke() {}
}
