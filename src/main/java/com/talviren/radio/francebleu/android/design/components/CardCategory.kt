/*
 * Draws one tappable category tile: a 104 dp square image above a two-line title, in a column 104
 * dp wide. Pressing darkens the image. The press state comes from an interaction source shared
 * with clickable, drives an animated brightness value, and that value feeds a colour matrix filter
 * on the image. The default click indication is turned off, so this darkening is the only visual
 * press feedback. A night-mode preview renders one sample card.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.common.MatrixUtils
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoryProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun CardCategory(
    property: CardCategoryProperty,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source survives recomposition. It must be the same instance passed to
    // clickable, or isPressed would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Animates toward -50 while pressed and back to 0 on release, using a default tween. A quick
    // tap can reverse the animation partway through.
    val brightness by animateFloatAsState(
        targetValue = if (isPressed) -50f else 0f,
        animationSpec = tween(),
        label = ""
    )
    // Recomputed on every frame of the brightness animation. The returned values are wrapped in a
    // ColorMatrix for the image's colour filter.
    val brightnessColorMatrix = MatrixUtils.colorBrightness(brightness)

    // The fixed width keeps every card in a row the same size, whatever its title.
    Column(
        modifier = modifier
            .width(104.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip is applied before background, so the shimmer gets the same rounded small shape as
        // the image. The shimmer shows behind the image wherever the image leaves pixels
        // uncovered. Crop fills the 104 dp square without distortion.
        IciImage(
            property = property.image,
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .clip(MaterialTheme.iciShape.small)
                .background(ShimmerBrush()),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.colorMatrix(
                colorMatrix = ColorMatrix(brightnessColorMatrix)
            )
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.half_unit)))
        // Setting minLines equal to maxLines always reserves two lines of height, so one-line and
        // two-line titles give cards of equal height. Longer titles are cut off after two lines.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = property.title.text,
            style = MaterialTheme.iciTypography.sBold,
            color = colorResource(R.color.token_text_primary),
            maxLines = 2,
            minLines = 2
        )
    }
}

/**
 * Renders in night mode with a background, inside IciTheme so that the theme's shape and
 * typography values resolve.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CardCategoryPreview() {
    IciTheme {
        CardCategory(
            property = CardCategoryProperty(
                image = ImageProperty.Remote(null, null, R.drawable.ic_android_black_24dp),
                title = TextProperty("Culture"),
                onClick = {},
            )
        )

    }
}
