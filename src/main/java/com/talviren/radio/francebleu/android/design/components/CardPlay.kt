/*
 * Renders a fixed-width media card: a square artwork area with an optional tag, a play button and
 * an optional progress bar layered over the image, followed by optional location, title and date
 * lines. One interaction source is shared by the card's click handler and a pressed-state reader,
 * so pressing anywhere on the card animates a brightness value that reaches the image through a
 * color matrix. Each nullable part of CardPlayProperty is skipped when absent. A preview composes
 * one sample card inside the app theme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciRoundedButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.common.MatrixUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlayProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.theme.ProgressBarThemeColors
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Builds the card from a single property bundle. The only state it keeps is the remembered
 * interaction source and the animated brightness derived from it, so recomposing with a new
 * property swaps content without resetting press feedback.
 */
@Composable
fun CardPlay(
    property: CardPlayProperty,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source survives recomposition; a fresh source on each pass would no
    // longer be the one clickable reports presses to, and the pressed state would never turn true.
    val interactionSource = remember { MutableInteractionSource() }
    // A State that becomes true on press and false on release or cancel, so reading it below makes
    // the brightness target recompose with each change.
    val isPressed = interactionSource.collectIsPressedAsState()

    // Darkens the image while the card is pressed
    val colorBrightness by animateFloatAsState(
        targetValue = if (isPressed.value) -50f else 0f,
        label = "",
        animationSpec = tween()
    )

    // The width is fixed at 150 dp whatever the caller passes. The indication is null, so there is
    // no ripple and the image brightness is the only visual press feedback. The card's tap goes to
    // property.onClick.
    Column(
        modifier = modifier
            .width(150.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full width of a 150 dp column and 150 dp tall, so the artwork area is square. The clip
        // rounds the image and every overlay together. Box draws its children in order, so each
        // later child paints over the earlier ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.iciShape.medium)
                .height(height = 150.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // fillMaxSize with Crop fills the square without letterboxing. The shimmer background
            // shows wherever the image leaves pixels transparent. The color matrix is rebuilt on
            // each frame of the brightness animation, for example stepping from 0 toward -50 while
            // pressed.
            IciImage(
                property = property.image,
                modifier = Modifier
                    .fillMaxSize()
                    .background(ShimmerBrush()),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(
                    ColorMatrix(
                        MatrixUtils.colorBrightness(colorBrightness)
                    )
                )
            )
            // Drawn only when a tag is supplied, inset one unit from the top-start corner over the
            // image.
            property.tag?.let {
                Tag(
                    property = it,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.one_unit),
                            top = dimensionResource(id = R.dimen.one_unit)
                        )
                )
            }
            // The row fills the whole box and aligns End and Bottom, which pins the button to the
            // bottom-right corner, one unit in from each edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        end = dimensionResource(
                            id = R.dimen.one_unit
                        ),
                        bottom = dimensionResource(
                            id = R.dimen.one_unit
                        )
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // Always enabled and always styled Secondary here. Its own click action comes from
                // property.playerButton, separate from the card's onClick.
                IciRoundedButton(
                    property = property.playerButton,
                    theme = RoundedButtonThemeProperty.Secondary,
                    enabled = true
                )
            }
            // Drawn after the button, so where the bar and the button overlap, the bar paints on
            // top. It spans the full width along the bottom edge.
            property.progressBar?.also {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The color theme is fixed to RED for every card.
                    ProgressBar(
                        property = it,
                        theme = ProgressBarThemeColors.RED,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // One unit of vertical gap between the artwork and the text lines.
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(
                    id = R.dimen.one_unit
                )
            )
        )
        // Clipped to one line with an ellipsis, so a long location never pushes the title down.
        property.location?.also {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.token_text_brand),
                style = MaterialTheme.iciTypography.sMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // minLines and maxLines are both 2, so the title always takes exactly two lines. A
        // one-word title still reserves two lines, and a long one is cut with an ellipsis, which
        // keeps the text block the same height across titles.
        property.title?.also {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.token_text_primary),
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }

        // Unlike the lines above, the date sets no line limit or overflow, so a long value wraps
        // and makes the card taller.
        property.date?.also {
            Text(
                text = it.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sMedium
            )
        }
    }
}

/**
 * Sample card with every optional part filled except the tag, so the tag overlay does not appear
 * in the preview. Both click handlers are empty.
 */
@ExtendedPreview
@Composable
fun CardPlayPreview() {
    IciTheme {
        CardPlay(
            property = CardPlayProperty(
                image = ImageProperty.Remote(null, "https://cdn.example/images/sample.jpg", R.drawable.ic_android_black_24dp),
                title = TextProperty("Le 5 février 1940, Jean était abandonné sur la commune du Pont Salomon"),
                playerButton = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {},
                ),
                location = TextProperty("Loiret"),
                tag = null,
                date = TextProperty("Juin 2022"),
                progressBar = ProgressBarProperty(0, 100, 10),

                onClick = {}
            )
        )
    }
}
