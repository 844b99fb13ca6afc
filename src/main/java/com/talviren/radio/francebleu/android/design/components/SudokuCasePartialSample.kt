/*
 * Shows a single sudoku case whose cases list holds only six of the nine values, next to the full
 * sample.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty

/**
 * Same as SudokuCaseFullSample except cases holds six values. The missing 3, 4 and 6 show a partial
 * list.
 */
@Composable
internal fun SudokuCasePartialSample() {
    // Apart from cases, every argument and the 80 dp size match the full sample, so any difference
    // between the two renders comes from cases alone.
    SudokuCase(
        property = SudokuCaseProperty(
            cases = listOf(1, 2, 5, 7, 8, 9),
            isSelected = false,
            isInputError = false,
            isInputValid = false,
            content = "",
            onClick = {},
        ),
        modifier = Modifier
            .width(80f.dp)
            .height(80f.dp)
    )
}
