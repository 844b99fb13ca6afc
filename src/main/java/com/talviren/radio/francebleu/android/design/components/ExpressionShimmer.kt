/*
 * Draws a placeholder row of rounded blocks, each with the shimmerEffect modifier: a square
 * thumbnail on the left, a stack of four text-like bars in the middle and a play icon with a short
 * bar on the right. The layout is fixed and takes no data. Each block uses the same chain:
 * padding, size, clip, then shimmerEffect. Because clip comes before shimmerEffect, the effect is
 * drawn inside the rounded shape. Because padding comes first, the gap around a block stays free
 * of the effect.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.fullMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.largeMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.minMaxWidth
import com.talviren.radio.francebleu.android.design.atoms.shimmer.shimmerEffect
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * The caller's modifier applies only to the outer Row, so callers can size or pad the whole
 * placeholder without changing its parts.
 */
@Composable
fun ExpressionShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The square is nine units on each side, and its end padding adds one more unit outside
        // it. That makes ten units of row width, and only the square area shows the effect.
        Spacer(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.one_unit))
                .width(dimensionResource(id = R.dimen.nine_units))
                .height(dimensionResource(id = R.dimen.nine_units))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                .shimmerEffect(),
        )
        // weight(1f) gives this column all the width the thumbnail and the right column leave
        // over, so the bars shrink or grow with the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bars mix heights of one and a half and two units with three different width
            // modifiers, so the stack looks like uneven lines of text.
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .minMaxWidth()
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .fullMaxWidth()
                    .height(dimensionResource(id = R.dimen.two_units))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.one_unit))
                    .largeMaxWidth()
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
            // This last bar has no bottom padding, so the column ends right at its edge.
            Spacer(
                modifier = Modifier
                    .largeMaxWidth()
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
        }

        // align(CenterVertically) overrides the Row's Top alignment for this column only, so the
        // icon group is centred against the taller middle stack.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(id = R.dimen.one_unit)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is a static grey glyph without shimmerEffect. Its null contentDescription
            // makes it decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.player_ic_play),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.four_units)),
                tint = colorResource(id = R.color.grey_200),
            )
            // This plain spacer adds one unit of gap between the icon and the short bar below it.
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.one_unit)),
            )
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.three_units))
                    .height(dimensionResource(id = R.dimen.one_unit_and_half))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit)))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * The preview wraps the placeholder in IciTheme so it renders inside the app theme in the IDE.
 */
@Preview(showBackground = true)
@Composable
fun ExpressionShimmerPreview() {
    IciTheme {
        ExpressionShimmer()
    }
}
