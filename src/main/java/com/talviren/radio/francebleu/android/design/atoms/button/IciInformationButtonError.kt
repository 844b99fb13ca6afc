/*
 * Draws a pill-shaped, clickable row of placeholder shapes: a filled circle, a short rounded bar
 * and a chevron icon, all in the shimmer color, with no text. The outer Surface clips to the oval
 * shape and takes the click. The inner Row draws the same shape's background and border, so fill,
 * outline and click area share one outline. A preview wraps it in the app theme.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun IciInformationButtonError(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The one shape is reused for the clip, the background and the border, so all three follow the
    // same rounded outline.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_oval))
    // The clip comes before clickable, so the touch ripple stays inside the oval rather than
    // filling a rectangle.
    Surface(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = { onClick() }),
    ) {
        // heightIn sets only a minimum, so the row can still grow if its content needs more
        // height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(colorResource(id = R.color.token_bg_secondary), shape)
                .border(1.dp, colorResource(id = R.color.token_border_primary), shape)
                .heightIn(min = dimensionResource(R.dimen.five_units))
                .padding(
                    start = dimensionResource(R.dimen.one_unit_and_half),
                    end = dimensionResource(R.dimen.one_unit),
                )
        ) {
            // The color is read here because colorResource is composable and cannot be called
            // inside the non-composable onDraw lambda.
            val shimmerColor = colorResource(id = R.color.token_bg_shimmer)
            Canvas(
                modifier = Modifier.size(dimensionResource(id = R.dimen.three_units_and_half)),
                onDraw = { drawCircle(shimmerColor) }
            )
            Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit)))
            // A zero-content Spacer is used as a small rounded bar by giving it a size, clip and
            // background.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.two_units))
                    .height(dimensionResource(R.dimen.half_unit))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                    .background(shimmerColor)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.one_unit)))
            // The icon takes the same shimmer tint, so it matches the other placeholder shapes.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.two_units))
                    .height(dimensionResource(R.dimen.two_units)),
                tint = shimmerColor
            )
        }
    }
}

/**
 * The click handler is empty, so the preview only shows the layout.
 */
@Preview(showBackground = true)
@Composable
fun IciInformationButtonErrorPreview() {
    IciTheme {
        IciInformationButtonError(onClick = {})
    }
}
