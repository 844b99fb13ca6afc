/*
 * Draws a loading placeholder for an expression item that has no picture. A full-width row holds a
 * text column on the left with two shimmer bars standing in for lines of text. On the right is a
 * column with a grey play icon above a small shimmer bar. The left column takes whatever width the
 * right column leaves. A preview renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ExpressionWithoutPictureShimmer(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) measures the icon column first at its natural size, then gives this column
        // all remaining width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The end padding comes after fillMaxWidth, so the bar stops seven_units short of the
            // icon column instead of touching it.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .fillMaxWidth()
                    .padding(end = dimensionResource(id = R.dimen.seven_units))
                    .height(dimensionResource(id = R.dimen.two_units))
            )
            // The fixed 152dp width makes this bar shorter than the first, like a subtitle line; a
            // narrower column clamps it.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(152.dp)
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription lets accessibility services skip the icon as decoration.
            Icon(
                painterResource(R.drawable.player_ic_play),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.four_units)),
                tint = colorResource(id = R.color.grey_200)
            )
            // CenterHorizontally keeps this three_units bar centred under the four_units icon.
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(dimensionResource(id = R.dimen.three_units))
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
            )
        }
    }
}

@Preview
@Composable
fun ExpressionWithoutPictureShimmerPreview() {
    IciTheme {
        ExpressionWithoutPictureShimmer()
    }
}
