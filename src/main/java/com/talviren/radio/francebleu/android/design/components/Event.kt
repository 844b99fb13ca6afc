/*
 * Renders one event card from an EventProperty: a fixed 280×300 dp clickable Box, where the whole
 * card calls model.onClick. Inside it, a Column stacks the cropped image, an optional location
 * line and the title from the top. The optional Period is placed in the same Box, aligned to the
 * bottom centre, so its position does not depend on how tall the Column's text turns out to be.
 * The null checks on location and period decide which rows appear, and the preview composes the
 * card inside IciTheme with every field set.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.EventProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Event composable
 */
@Composable
fun Event(model: EventProperty) {
    // The border goes before background in the chain, so it wraps the filled area. Putting
    // clickable last makes the full 280×300 area, including any empty space below the text,
    // respond to the tap.
    Box(
        modifier = Modifier
            .width(280.dp)
            .height(300.dp)
            .border(1.dp, colorResource(id = R.color.token_border_primary), shape = MaterialTheme.iciShape.small)
            .background(colorResource(id = R.color.token_bg_primary))
            .clickable { model.onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The clip comes before the background so the ShimmerBrush fill is cut to the same
            // small shape as the card border. The 168 dp height matches the image block in
            // EventShimmer, so swapping the placeholder for the real card keeps the image area the
            // same size.
            IciImage(
                property = model.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp)
                    .clip(MaterialTheme.iciShape.small)
                    .background(ShimmerBrush()),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))
            // When location is null, no Text is emitted and the title moves up directly under the
            // spacer.
            model.location?.let { location ->
                Text(
                    text = location.text,
                    color = colorResource(id = R.color.token_text_brand),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.two_units),
                            end = dimensionResource(id = R.dimen.two_units),
                        )
                        .fillMaxWidth(),
                    style = MaterialTheme.iciTypography.sMedium,
                )
            }
            // maxLines = 3 caps the title's height. This limits how far the Column grows toward
            // the bottom-aligned Period, though nothing here stops the two from overlapping.
            Text(
                text = model.title.text,
                color = colorResource(id = R.color.token_text_primary),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.two_units),
                        end = dimensionResource(id = R.dimen.two_units),
                    )
                    .fillMaxWidth(),
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                maxLines = 3,
            )
        }
        // The Period is a child of the Box, not the Column, so it overlays the card's bottom edge
        // with one unit of bottom inset. If period is null, the area below the title stays empty.
        model.period?.let { period ->
            Period(
                period = period,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.two_units),
                        end = dimensionResource(id = R.dimen.two_units),
                        bottom = dimensionResource(id = R.dimen.one_unit)
                    )
                    .align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Event composable preview
 */
@Preview
@Composable
fun EventPreview() {
    // IciTheme supplies the MaterialTheme.iciShape and iciTypography values that Event reads, so
    // the card is wrapped in it here.
    IciTheme {
        // Every optional field is filled so the preview shows location, title and period together.
        // The remote image declares a fallback drawable resource.
        Event(
            model = EventProperty(
                location = TextProperty(
                    text = "12 avril – Gérardmer"
                ),
                title = TextProperty(
                    text = "Jean Exemple en 1ère partie de…"
                ),
                period = TextProperty(
                    text = "Du 12 au 14 avril"
                ),
                image = ImageProperty.Remote(
                    url = "https://images.example/placeholder.jpg",
                    contentDescription = "My text alt",
                    fallbackImageRes = R.drawable.fallback_square,

                ),
                onClick = {},
            )
        )
    }
}
