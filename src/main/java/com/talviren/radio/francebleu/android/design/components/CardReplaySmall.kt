/*
 * Renders a compact replay card: a fixed-width column holding a cropped image, an optional
 * duration tag over the image's bottom-end corner, and up to three optional text lines below it.
 * One MutableInteractionSource feeds both the click handling and the press state. The press state
 * drives an animated float, which is passed to MatrixUtils.colorBrightness. The result is applied
 * to the image as a color-matrix filter, so the image tint follows the finger. Each null optional
 * field in CardReplaySmallProperty simply leaves its element out.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplaySmallProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun CardReplaySmall(
    property: CardReplaySmallProperty,
    modifier: Modifier = Modifier,
) {
    // The same source is handed to clickable below, so the press state collected from it reflects
    // touches on the whole column; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // This is true only while a press is in progress, and reading .value makes the composable
    // recompose whenever it flips.
    val isClicked = interactionSource.collectIsPressedAsState().value

    // The value animates with a default tween toward -50 while pressed and back toward 0 on
    // release. A release mid-animation reverses from the current value rather than jumping to -50
    // first.
    val colorValue = animateFloatAsState(
        targetValue = if (isClicked) -50f else 0f,
        label = "",
        animationSpec = tween(),
    )

    // This is recomputed on every animation frame because colorValue.value is read here, and it is
    // then wrapped in a ColorMatrix for the image filter.
    val colorMatrix = MatrixUtils
        .colorBrightness(colorValue.value)

    // The width comes from a dimension resource, and indication is null, so no ripple is drawn and
    // the image filter is the only press feedback.
    Column(
        modifier = modifier
            .width(width = dimensionResource(id = R.dimen.card_replay_small_width))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // BottomEnd alignment places the tag in the image's bottom-end corner, inset by one unit
        // on the end and bottom.
        Box(
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The image fills the box width at a fixed height, is cropped to fill that area, and
            // is clipped to rounded corners of half a unit.
            IciImage(
                property = property.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = dimensionResource(R.dimen.card_replay_small_height))
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix(colorMatrix))
            )

            // The tag is drawn only when duration is non-null, and it is drawn after the image so
            // it sits on top.
            property.duration?.let {
                Tag(
                    property = it,
                    modifier = Modifier.padding(
                        end = dimensionResource(R.dimen.one_unit),
                        bottom = dimensionResource(R.dimen.one_unit)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit)))

        // A null text leaves no blank space, so the lines after it move up.
        property.conceptTitle?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.sMedium,
                color = colorResource(id = R.color.token_text_brand_dark),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The title may wrap to two lines, while the other texts stop at one; all of them end in
        // an ellipsis when cut.
        property.title?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                color = colorResource(id = R.color.token_text_primary_to_primary),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        property.categories?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.sMedium,
                color = colorResource(id = R.color.token_text_secondary_dark),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The preview shows the card with sample texts and a no-op click handler.
 */
@Preview
@Composable
fun CardReplaySmallPreview() {
    CardReplaySmall(
        property = CardReplaySmallProperty(
            image =
            ImageProperty.Remote(
                null,
                "",
                R.drawable.ic_android_black_24dp
            ),
            duration = TagProperty.Duration(
                text = TextProperty("03 min")
            ),
            conceptTitle = TextProperty("Space game"),
            title = TextProperty("S1 E9 - Soeurs ennemis"),
            categories = TextProperty("S\u00e9ries et fictions"),
            onClick = {}
        )
    )
}
