/*
 * Lays out a sudoku screen from one SudokuProperty, passing its game part to SudokuGame and its
 * controls part to SudokuControls. Both branches make the same two calls; only the container and
 * the edge of the game that gets the gap change.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuProperty

@Composable
fun Sudoku(
    property: SudokuProperty,
) {
    // When isLargeScreen() is true, game and controls sit side by side, aligned to the top.
    // Otherwise they stack, aligned to the start edge.
    if (isLargeScreen()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two_units padding is on the game's end edge, so the gap falls between the two
            // children in the row.
            SudokuGame(
                property = property.game,
                modifier = Modifier.padding(
                    end = dimensionResource(id = R.dimen.two_units),
                ),
            )
            SudokuControls(property = property.controls)
        }
    } else {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The padding moves to the bottom edge here because the controls come below the game.
            SudokuGame(
                property = property.game,
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.two_units),
                ),
            )
            SudokuControls(property = property.controls)
        }
    }
}
