/*
 * Draws a replay entry for tablets as a vertical card: a full-width picture with an optional
 * duration tag, a gap, then up to three optional lines of text. Instead of a ripple, a press is
 * shown through the picture. The shared interaction source reports the press, an animated float
 * follows it, MatrixUtils.colorBrightness turns that float into matrix values, and those values
 * become a colour filter on the image. The picture and texts otherwise mirror the phone layout,
 * stacked rather than side by side.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty

import android.content.res.Configuration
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
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ReplayItemTablet(property: ReplayItemProperty, modifier: Modifier = Modifier) {
    // remember keeps one interaction source across recompositions. The same instance must also go
    // to clickable below, or isPressed would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // On press the target becomes -50f, and on release it returns to 0f. tween() with its defaults
    // eases between them over 300 ms, so a quick tap can release before -50f is reached, and the
    // value then heads back to 0f from wherever it got to.
    val animatedFloat = animateFloatAsState(
        targetValue = if (isPressed.value) -50f else 0f,
        label = "",
        animationSpec = tween()
    )
    // Reading animatedFloat.value here recomposes on each animation frame, so the matrix and the
    // filter follow every intermediate value.
    val colorMatrix = MatrixUtils.colorBrightness(animatedFloat.value)

    // indication = null removes the default press effect, which leaves the picture's colour filter
    // as the only press feedback. The vertical one_unit padding sits inside the click target.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick
            )
            .padding(vertical = dimensionResource(id = R.dimen.one_unit)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // fillMaxWidth with the fixed hightlight_item_picture_height makes the crop box widen
            // with the card while its height stays constant. The colour filter applies only to the
            // picture, not to the tag or the texts.
            IciImage(
                property.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.hightlight_item_picture_height))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix(colorMatrix))
            )
            // Drawn after the image in the Box, the tag overlays its bottom-end corner and is not
            // affected by the press filter.
            property.duration?.let { duration ->
                Tag(
                    property = duration,
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.half_unit))
                        .align(Alignment.BottomEnd)
                )
            }
        }

        // This gap separates the picture from the first text line that is present, even when
        // localization is null.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))

        property.localization?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_brand),
                style = MaterialTheme.iciTypography.sMedium
            )
        }
        // Only the title is capped, at two lines with an ellipsis. Localization and airtime wrap
        // freely.
        property.title?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins
            )
        }
        property.airtime?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sMedium
            )
        }
    }
}

/**
 * Two preview configurations: light on a white background and night mode on a black background.
 */
@Preview(name = "Light Mode", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    name = "Dark Mode",
    backgroundColor = 0xFF000000
)
@Composable
fun ReplayItemTabletPreview() {
    IciTheme {
    }
}
