/*
 * Draws a loading placeholder for sudoku controls, made of three rows of four rounded shimmering
 * blocks. SudokuControlsShimmer stacks three calls to SudokuControlsLineShimmer with a one_unit
 * spacer between each pair, and no spacer after the last row. Each row splits its width evenly
 * among four blocks, each six_units tall, with half_unit gaps. The preview function only wraps the
 * placeholder in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun SudokuControlsShimmer() {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SudokuControlsLineShimmer()
        Spacer(Modifier.height(dimensionResource(R.dimen.one_unit)))
        SudokuControlsLineShimmer()
        Spacer(Modifier.height(dimensionResource(R.dimen.one_unit)))
        SudokuControlsLineShimmer()
    }
}

@Composable
private fun SudokuControlsLineShimmer() {
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before clip and shimmerEffect, so the gap stays unpainted and only the
        // inner area is rounded and shimmers. Weight divides the row four ways, and each share
        // includes that child's end padding. For example, if the row were 400dp wide and half_unit
        // were 4dp, each slot would be 100dp, and the first three blocks would draw 96dp wide.
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.half_unit))
                .weight(1f)
                .height(dimensionResource(R.dimen.six_units))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.half_unit)
                    )
                )
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.half_unit))
                .weight(1f)
                .height(dimensionResource(R.dimen.six_units))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.half_unit)
                    )
                )
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.half_unit))
                .weight(1f)
                .height(dimensionResource(R.dimen.six_units))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.half_unit)
                    )
                )
                .shimmerEffect()
        )
        // The last block has no end padding, so the row ends flush with its right edge and the
        // block fills its whole quarter.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(dimensionResource(R.dimen.six_units))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.half_unit)
                    )
                )
                .shimmerEffect()
        )
    }
}

/**
 * Renders the placeholder inside IciTheme so that the theme's values are applied.
 */
@PreviewThemes
@Composable
fun SudokuControlsShimmerPreview() {
    IciTheme {
        SudokuControlsShimmer()
    }
}
