/*
 * Renders one program chronicle entry as a full-width card: a square cover image on the left, with
 * an optional title and subtitle stacked to its right, all read from a ProgramChronicleProperty.
 * The card's background shape depends on isLast, so in a list of these cards only the final one
 * gets rounded bottom corners. A click handler is attached only when the property carries an
 * onClick. A preview shows one last-item card inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
internal fun ProgramChronicle(
    property: ProgramChronicleProperty,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: background and clickable come before padding, so the colored
    // shape and the click area cover the whole box including its padding, while the content sits
    // inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.token_bg_secondary),
                shape = if (property.isLast) {
                    // Only the bottom corners are rounded on the last item
                    RoundedCornerShape(
                        bottomStart = dimensionResource(R.dimen.three_quarters_unit),
                        bottomEnd = dimensionResource(R.dimen.three_quarters_unit),
                    )
                } else {
                    // Non-last items keep square corners so that stacked cards join edge to edge.
                    RectangleShape
                },
            )
            .clickable(enabled = property.onClick != null) {
                // When onClick is null, clickable is disabled, so the card shows no ripple and
                // exposes no click action.
                property.onClick?.invoke()
            }
            .padding((dimensionResource(R.dimen.one_unit_and_half))),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The cover is fixed at an eight_units square and clipped to half_unit corners.
            // FillBounds stretches the image to fill that square, so a non-square source is
            // distorted rather than cropped.
            IciImage(
                property = property.cover,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.eight_units))
                    .height(dimensionResource(R.dimen.eight_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
                contentScale = ContentScale.FillBounds,
            )
            // align(CenterVertically) overrides the Row's Top alignment for this column only, so
            // the text is centered against the image height.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.one_unit)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // run makes `text` refer to the TextProperty's field. A null title emits nothing
                // and leaves no empty space behind.
                property.title?.run {
                    Text(
                        text = text,
                        color = colorResource(R.color.token_text_primary),
                        style = getIciTypography(MaterialTheme).sRegular,
                    )
                }

                // When the title is null, the subtitle moves up into the first line. It uses the
                // same color and sRegular style as the title.
                property.subtitle?.run {
                    Text(
                        text = text,
                        color = colorResource(R.color.token_text_primary),
                        style = getIciTypography(MaterialTheme).sRegular,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ProgramChroniclePreview() {
    IciTheme {
        // isLast = true shows the rounded bottom corners, and the empty onClick enables the
        // clickable state.
        ProgramChronicle(
            property = ProgramChronicleProperty(
                cover = ImageProperty.Remote(null, null, R.drawable.fallback_square),
                title = TextProperty(
                    text = "title",
                ),
                subtitle = TextProperty(
                    text = "subtitle",
                ),
                onClick = { },
                isLast = true,
            ),
        )
    }
}
