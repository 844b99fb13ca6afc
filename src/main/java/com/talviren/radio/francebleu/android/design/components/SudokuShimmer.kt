/*
 * Placeholder layout that mirrors Sudoku. It makes the same isLargeScreen() check to choose a row
 * or a column, and puts SudokuGameShimmer before SudokuControlsShimmer, so the placeholder takes
 * the same arrangement as the loaded screen.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen

@Composable
fun SudokuShimmer() {
    if (isLargeScreen()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SudokuGameShimmer()

            // Unlike Sudoku, the two_units gap here is a Spacer between the children, not padding
            // on the game. It uses width because the row runs horizontally.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.two_units)))

            SudokuControlsShimmer()
        }
    } else {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            SudokuGameShimmer()

            // Height replaces width because the column stacks its children vertically.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))

            SudokuControlsShimmer()
        }
    }
}
