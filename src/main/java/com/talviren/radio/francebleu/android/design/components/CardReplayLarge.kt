/*
 * Renders a tappable replay card as a column: a cropped image with rounded corners, an optional
 * duration tag laid over it, a fixed gap, then up to three optional text lines. One interaction
 * source feeds both the click handling and the pressed state. That pressed state drives an
 * animated brightness value. The brightness is turned into a colour matrix that filters the image,
 * so the picture dims while the card is held instead of showing a ripple. The preview fills every
 * field so all optional parts appear.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.MatrixUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplayLargeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * A designer component for a large card replay.
 *
 * @param property CardReplayLargeProperty : properties of the card ([image], [duration], [conceptTitle], [title], [categories], [onClick]).
 */
@Composable
fun CardReplayLarge(
    property: CardReplayLargeProperty,
    modifier: Modifier = Modifier
) {

    // Remembered so the same source survives recomposition. Passing this one instance to clickable
    // is what lets the pressed state below track presses on this card.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated state: each change recomposes this function, which retargets the brightness
    // animation toward the new value.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Darkens the image while the card is pressed
    val brightness by animateFloatAsState(
        targetValue = if (isPressed) -50f else 0f,
        animationSpec = tween(),
        label = ""
    )

    // Recomputed on every recomposition, including each animation frame, so the filter on the
    // image follows the animated brightness smoothly.
    val matrix = MatrixUtils.colorBrightness(brightness)

    // With indication set to null the default ripple is removed, leaving the image dimming as the
    // only press feedback. Because padding comes after clickable, the vertical padding also
    // responds to taps.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.one_unit)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks its children, so the tag is drawn over the image and placed at its bottom
        // end corner.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.BottomEnd
        ) {
            // Crop fills the full width and trims any overflow. The clip rounds the corners before
            // the brightness colour filter is drawn.
            IciImage(
                property = property.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix(matrix))
            )
            // The tag is drawn only when a duration is supplied. Its one-unit end and bottom
            // padding keeps it off the image edges.
            property.duration?.let { tagProperty ->
                Tag(
                    property = tagProperty,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.one_unit),
                            bottom = dimensionResource(id = R.dimen.one_unit)
                        )
                )
            }

        }
        // This gap is always present, even when all three text properties are null.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.one_unit))
        )
        // The concept title is limited to one line in the brand colour and ends with an ellipsis
        // when too long.
        property.conceptTitle?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_brand),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.getIciTypography().sMedium
            )
        }
        // The title may use two lines before it is cut with an ellipsis.
        property.title?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.getIciTypography().baseSemiBoldPoppins
            )
        }
        // The categories line uses the secondary text colour and is limited to one line.
        property.categories?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_secondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.getIciTypography().sMedium
            )
        }

    }

}

/**
 * Builds a property with every optional field set, so the tag and all three text lines appear in
 * the preview.
 */
@Preview
@Composable
fun CardReplayLargePreview() {
    val property = CardReplayLargeProperty(
        image = ImageProperty.Remote(
            null,
            "",
            R.drawable.ic_android_black_24dp
        ),
        duration = TagProperty.Duration(
            TextProperty(
                text = "03 min"
            )
        ),
        conceptTitle = TextProperty(
            text = "Space game"
        ),
        title = TextProperty(
            text = "S1 E9 - Soeurs ennemis"
        ),
        categories = TextProperty(
            text = "Séries et fictions"
        ),
        onClick = {}
    )
    // No modifier is passed, so the card uses its default Modifier.
    CardReplayLarge(
        property = property
    )
}
