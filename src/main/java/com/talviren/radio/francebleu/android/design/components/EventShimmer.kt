/*
 * Draws a loading placeholder shaped like the Event card: a 280 dp wide Column of four Shimmer
 * blocks on the primary background. The first block is 168 dp tall, matching Event's image height.
 * Three bars follow, each indented two units from the start with one unit of top padding. Unlike
 * Event, it sets no fixed height, so the column is exactly as tall as its blocks plus the trailing
 * spacer.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun EventShimmer() {
    // The outline uses the shimmer background colour and a half-unit RoundedCornerShape rather
    // than MaterialTheme.iciShape.small, so its corners can differ from the real card's.
    Column(
        modifier = Modifier
            .width(280.dp)
            .border(1.dp, colorResource(id = R.color.token_bg_shimmer), shape = RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
            .background(colorResource(id = R.color.token_bg_primary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This block has no padding, so it spans the full card width, like Event's image.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp),
        )
        // A short 104 dp bar, one and a half units tall, in the position of Event's location line.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit), start = dimensionResource(id = R.dimen.two_units))
                .width(104.dp)
                .height(dimensionResource(id = R.dimen.one_unit_and_half)),
        )
        // This bar is padded on both sides and uses fillMaxWidth, so it spans 280 dp minus four
        // units, like the title text.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit), start = dimensionResource(id = R.dimen.two_units), end = dimensionResource(id = R.dimen.two_units))
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.two_units_and_half)),
        )
        // A 152 dp bar, two units tall, on the last row.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit), start = dimensionResource(id = R.dimen.two_units))
                .width(152.dp)
                .height(dimensionResource(id = R.dimen.two_units)),
        )
        // Adds one unit below the last bar, since the Column's height comes only from its content.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))
    }
}

/**
 * Event shimmer composable preview
 */
@Preview
@Composable
fun EventShimmerPreview() {
    // Wrapped in IciTheme for preview rendering, like the Event preview.
    IciTheme {
        EventShimmer()
    }
}
