/*
 * Draws a loading placeholder laid out like an article card, using stacked Shimmer blocks in a
 * Column. From top to bottom it shows a full-width picture block, a short bar, a full-width bar,
 * then a row with a square and a wider bar, and a closing spacer. Most sizes come from dimension
 * resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The caller's modifier is applied only to the outer Column. Each block builds its own Modifier
 * from scratch, so the caller can place the card but cannot resize the individual blocks.
 */
@Composable
fun ArticleCardShimmer(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The picture-height resource sets the height of this full-width block.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.hightlight_item_picture_height))
        )
        // This block's width is fixed at 104.dp instead of coming from a resource, so it does not
        // follow the dimension resources.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit))
                .width(104.dp)
                .height(dimensionResource(id = R.dimen.one_unit_and_half))
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit))
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.two_units_and_half))
        )
        // Both blocks in the row get the same top padding, so their top edges line up.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(dimensionResource(id = R.dimen.two_units))
                    .height(dimensionResource(id = R.dimen.two_units))
            )
            // The start padding separates this bar from the square before it, and its width is
            // fixed at 152.dp.
            Shimmer(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.one_unit),
                        top = dimensionResource(id = R.dimen.one_unit)
                    )
                    .width(152.dp)
                    .height(dimensionResource(id = R.dimen.two_units))
            )
        }
        // The blocks above are padded only at the top, so this spacer adds one_unit of space below
        // the last row.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))
    }
}

/**
 * The preview wraps the card in IciTheme so it renders inside the app theme.
 */
@Preview
@Composable
fun ArticleMeaShimmerPreview() {
    IciTheme {
        ArticleCardShimmer()
    }
}
