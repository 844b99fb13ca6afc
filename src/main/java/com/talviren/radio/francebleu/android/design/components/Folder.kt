/*
 * Draws a tappable card: a 150 by 150 dp cover cropped to fill and clipped to rounded corners, a
 * spacer, then a title fixed at two lines of the same width, plus a preview. One remembered
 * interaction source feeds both the clickable modifier and the press-state collector. A press
 * therefore drives an animated brightness value, which MatrixUtils turns into a colour matrix
 * filter on the cover. Taps go to the property's onClick callback.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.MatrixUtils
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Folder card built from a [CardShowProperty]: a square cover and a title of two lines.
 *
 */
@Composable
fun Folder(
    property: CardShowProperty,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; a new source on each recomposition
    // would lose the press state collected below.
    val interactionSource = remember { MutableInteractionSource() }
    // True while a press on the card is in progress; it returns to false when the press is
    // released or cancelled.
    val pressedState by interactionSource.collectIsPressedAsState()
    // Darkens the cover while the card is pressed
    val brightness by animateFloatAsState(
        targetValue = if (pressedState) -50f else 0f,
        animationSpec = tween(),
        label = "",
    )
    // Recomputed on every animation frame from the current brightness, for example 0 at rest and
    // -50 when fully pressed, with values in between during the tween.
    val colorBrightness = MatrixUtils.colorBrightness(brightness)

    // indication = null removes the default press visual, so the cover darkening is the only
    // feedback; the click and the press state come from the same interaction source.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = property.onClick,
        )
    ) {
        // Cover and title share the 150 dp width, so the card stays one column wide.
        IciImage(
            property = property.cover,
            modifier = Modifier
                .width(150.dp)
                .height(150.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.colorMatrix(ColorMatrix(colorBrightness))
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))

        // minLines and maxLines are both 2, so even short titles reserve two lines of height and
        // cards in a row line up; longer titles end in an ellipsis.
        Text(
            text = property.title.text,
            color = colorResource(id = R.color.token_text_primary),
            maxLines = 2,
            modifier = Modifier
                .width(150.dp),
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.iciTypography.baseSemiBoldPoppins
        )
    }
}

@Preview("Folder", "Folder")
@Composable
fun HighlightPreview() {
    // Preview with a sample drawable cover and a no-op click, wrapped in IciTheme because the
    // title style is read from MaterialTheme.
    IciTheme {
        Folder(
            CardShowProperty(
                cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                title = TextProperty("Crimes et témoignages"),
                onClick = {},
            )
        )
    }
}
