/*
 * Draws a single square shimmering placeholder for the sudoku grid. fillMaxWidth together with
 * aspectRatio(1f) sets the height equal to the available width. Clipping to a half_unit corner
 * radius is applied before shimmerEffect, so the effect stays inside the rounded shape. The
 * preview only wraps the placeholder in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun SudokuGameShimmer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
            .shimmerEffect()
    )
}

@PreviewThemes
@Composable
fun SudokuGameShimmerPreview() {
    IciTheme {
        SudokuGameShimmer()
    }
}
