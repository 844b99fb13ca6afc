/*
 * Draws a loading placeholder for the expression details block. It shows four shimmer shapes in a
 * Column, roughly matching the cover, title, date and button of ExpressionDetails, separated by
 * spacers. Unlike ExpressionDetails, it applies no width adjustment or padding itself, so any
 * margins must come through the modifier. A light and dark preview shows it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.mediumMaxWidth
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpressionDetailsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The cover placeholder uses a fixed 200.dp height instead of the aspect ratio used by the
        // real image, so its height does not change with the available width.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))

        // The title bar is capped by largeMaxWidth. Every shape in this column uses the same
        // one_unit_and_half corner radius.
        Shimmer(
            modifier = Modifier
                .largeMaxWidth()
                .height(dimensionResource(R.dimen.two_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))

        // The shorter secondary line is capped by mediumMaxWidth, so it reads as narrower than the
        // title bar above it.
        Shimmer(
            modifier = Modifier
                .mediumMaxWidth()
                .height(dimensionResource(R.dimen.one_unit_and_half))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half))),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        // The button placeholder is full width and six_units tall. It sits after a two_units gap,
        // the same gap ExpressionDetails leaves before its button.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.six_units))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half)))
        )
    }
}

/**
 * Renders the shimmer once in a light theme and once in a dark theme, each wrapped in IciTheme.
 */
@PreviewLightDark
@Composable
fun ExpressionDetailsShimmerPreview() {
    IciTheme {
        ExpressionDetailsShimmer()
    }
}
