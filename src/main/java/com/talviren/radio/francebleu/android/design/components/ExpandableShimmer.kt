/*
 * Draws a loading placeholder: a column of five shimmer bars stacked from the top-left. The first
 * four are thin bars of equal height, each shortened by a different end padding so the right edges
 * look uneven like lines of text. The last bar is taller and spans the full width, separated by a
 * larger gap.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpandableShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The end padding is applied after fillMaxWidth, so it shrinks the bar from the right
        // rather than the column. Summing the same dimension twice gives this bar twice that
        // inset.
        Shimmer(
            Modifier
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.seven_units) + dimensionResource(id = R.dimen.seven_units))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        // The top padding comes before fillMaxWidth, so it adds spacing above the bar without
        // changing its width. The end inset here is twice six_units, which differs from the first
        // bar's inset.
        Shimmer(
            Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit_and_half))
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.six_units) + dimensionResource(id = R.dimen.six_units))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        Shimmer(
            Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit_and_half))
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.seven_units) + dimensionResource(id = R.dimen.seven_units))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        // This bar's end inset is twice eight_units, which differs from the other thin bars'
        // insets.
        Shimmer(
            Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit_and_half))
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.eight_units) + dimensionResource(id = R.dimen.eight_units))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        // This bar has no end padding, so it fills the whole width. It is taller than the thin
        // bars and sits below a larger two_units gap.
        Shimmer(
            Modifier
                .padding(top = dimensionResource(id = R.dimen.two_units))
                .fillMaxWidth()
                .height(height = dimensionResource(id = R.dimen.four_units)),
        )
    }
}

@Composable
@Preview("Light theme")
internal fun ExpandableShimmerPreview() {
    // The placeholder is wrapped in the theme so Shimmer and the dimension resources resolve as
    // they do in the app.
    IciTheme {
        ExpandableShimmer()
    }
}
