/*
 * Lays out a Sudoku input pad as a column of button rows, all read from one
 * SudokuControlsProperty. SudokuControls stacks three rows, each separated by a one-unit spacer.
 * Each row holds three digit buttons (one to nine in order) followed by an action button: invert,
 * clear or check-mode. A centred fourth row is added only when resolveButton is non-null. The row
 * helpers keep no state; each only hands the property's buttons and layout modifiers to IciButton.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuControlsProperty

@Composable
fun SudokuControls(
    property: SudokuControlsProperty,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row calls fix the on-screen order: digits one to three first, then four to six, then
        // seven to nine with check-mode last.
        SudokuControlsFirstLine(property)
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.one_unit))
        )
        SudokuControlsSecondLine(property)
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.one_unit))
        )
        SudokuControlsThirdLine(property)

        // The spacer sits inside the let block, so when resolveButton is null no extra gap is left
        // below the third row.
        property.resolveButton?.let {
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.one_unit))
            )

            SudokuControlsDebugLine(it)
        }


    }
}

@Composable
private fun SudokuControlsFirstLine(
    property: SudokuControlsProperty,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight is applied before padding, so the four slots share the row width equally and the
        // half-unit end padding comes out of the first three buttons. Those three are therefore
        // slightly narrower than the last button, which has no padding and so no gap at the right
        // edge.
        IciButton(
            property = property.oneButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.twoButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.threeButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.invertButton,
            modifier = Modifier.weight(1F)
        )
    }
}

@Composable
private fun SudokuControlsSecondLine(
    property: SudokuControlsProperty,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IciButton(
            property = property.fourButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.fiveButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.sixButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        // The clear button closes the second row with no end padding, matching the invert button
        // in the first row.
        IciButton(
            property = property.clearButton,
            modifier = Modifier.weight(1F)
        )
    }
}

@Composable
private fun SudokuControlsDebugLine(
    property: ButtonProperty
) {
    // The 1:2:1 weights centre the button in half the row width. For a 400 dp row, each spacer
    // gets 100 dp and the button slot gets 200 dp, minus half a unit of padding on each side.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(
            modifier = Modifier.weight(1F)
        )
        IciButton(
            property = property,
            modifier = Modifier.weight(2F).padding(
                horizontal = dimensionResource(R.dimen.half_unit)
            )
        )
        Spacer(
            modifier = Modifier.weight(1F)
        )
    }
}

@Composable
private fun SudokuControlsThirdLine(
    property: SudokuControlsProperty,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IciButton(
            property = property.sevenButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.eightButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        IciButton(
            property = property.nineButton,
            modifier = Modifier.weight(1F).padding(end = dimensionResource(R.dimen.half_unit))
        )
        // The check-mode button is the only unpadded slot in the third row, keeping its right edge
        // flush with the rows above.
        IciButton(
            property = property.checkModeButton,
            modifier = Modifier.weight(1F)
        )
    }
}
