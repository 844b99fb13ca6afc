package com.talviren.radio.francebleu.android.design.components

/**
 * Single shared callback that does nothing when invoked.
 */
internal object SudokuCaseAction3 : () -> Unit {
    override fun invoke() {}
}
