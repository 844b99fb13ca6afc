/*
 * Draws one article as a clickable vertical card: a picture with an optional icon on top, then
 * optional localization, title, source and tag rows, each shown only when its property is not
 * null. A single interaction source is shared by the click handler and a pressed-state reader.
 * While the card is pressed, the brightness value animates toward the pressed offset, and the
 * matrix built from it filters the picture. That darkening replaces the default ripple. A preview
 * composes a sample card inside the app theme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.MatrixUtils
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

// Brightness offsets applied to the picture: darkened while the card is pressed
private const val PRESSED_BRIGHTNESS = -50f
private const val DEFAULT_BRIGHTNESS = 0f

/**
 * The opt-in is needed because FlowRow, used for the tags, belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticleCard(property: ArticleProperty, modifier: Modifier = Modifier) {
    // Remembered so the same source survives recompositions; it must be the instance passed to
    // clickable, or the pressed state below would never change.
    val interactionSource = remember { MutableInteractionSource() }
    // True from pointer down until release or cancel on the card, then false again.
    val isCardPressed by interactionSource.collectIsPressedAsState()
    // Animates toward -50 while pressed and back to 0 on release, using a default tween. A release
    // mid-animation reverses from the current value instead of jumping.
    val animatedBrightness by animateFloatAsState(
        targetValue = if (isCardPressed) PRESSED_BRIGHTNESS else DEFAULT_BRIGHTNESS,
        animationSpec = tween(),
        label = ""
    )
    // Recomputed on every recomposition from the animated value, so the picture's filter follows
    // each animation frame.
    val matrixValues = MatrixUtils.colorBrightness(animatedBrightness)
    // With indication set to null no ripple is drawn, so the picture's darkening is the only press
    // feedback. The vertical padding sits inside the clickable area.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick,
            )
            .padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
        verticalArrangement = Arrangement.Top,
    ) {
        // Box lets the optional icon be stacked over the picture.
        Box {
            // The picture fills the width at a fixed height. It is cropped to fit and clipped to
            // rounded corners, and the brightness matrix is applied as its color filter.
            IciImage(
                property.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.hightlight_item_picture_height))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix(matrixValues)),
            )
            // With a null icon, nothing is drawn over the picture.
            property.icon?.let {
                Image(
                    imageVector = ImageVector.vectorResource(it.imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(
                            if (property.iconPosition == ArticleIconPositionProperty.BOTTOM_END) {
                                Alignment.BottomEnd
                            } else {
                                Alignment.Center
                            },
                        )
                        .size(dimensionResource(R.dimen.five_units)),
                )
            }
        }
        // The gap is always added, even when every text property below is null.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit)))
        // The localization line is drawn in the brand text color, above the title.
        property.localization?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.sMedium,
                color = colorResource(id = R.color.token_text_brand),
            )
        }
        // The title is capped at three lines and ellipsized beyond that.
        property.title?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                color = colorResource(id = R.color.token_text_primary),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // A null source or null tags skips that row entirely.
        property.source?.let { ArticleSource(it) }
        // Tags wrap onto further lines with one-unit gaps both ways. An empty, non-null list still
        // adds the top padding.
        property.tags?.let { tags ->
            FlowRow(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.two_units)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
            ) {
                tags.forEach { tag ->
                    Tag(tag)
                }
            }
        }
    }
}

/**
 * The preview renders inside IciTheme, the theme the card's own styles are drawn from.
 */
@Preview
@Composable
fun ArticleCardPreview() {
    IciTheme {
        // The sample sets only localization, title and image. Icon, source and tags are null, so
        // only the picture and two text lines appear.
        ArticleCard(
            property = ArticleCardProperty(
                localization = TextProperty("Isère"),
                title = TextProperty("Un titre d'article"),
                image = ImageProperty.Remote(null, null, R.drawable.ic_android_black_24dp),
                type = null,
                icon = null,
                iconPosition = null,
                source = null,
                tags = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},
            )
        )
    }

}
