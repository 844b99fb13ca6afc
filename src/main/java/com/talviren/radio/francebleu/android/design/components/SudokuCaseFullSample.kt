/*
 * Shows a single sudoku case whose cases list holds every value from 1 to 9, as the full
 * counterpart of the partial sample.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty

/**
 * Sample case at a fixed 80 by 80 dp, with cases holding all nine values 1 to 9, no flags set and
 * empty content.
 */
@Composable
internal fun SudokuCaseFullSample() {
    // 80f.dp uses the Float overload of dp and equals 80.dp; the equal width and height keep the
    // case square.
    SudokuCase(
        property = SudokuCaseProperty(
            cases = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9),
            isSelected = false,
            isInputError = false,
            isInputValid = false,
            content = "",
            onClick = {}
        ),
        modifier = Modifier
            .width(80f.dp)
            .height(80f.dp)
    )
}
