/*
 * Draws an article card as a column: a full-width cropped image with an optional overlay icon,
 * then optional localization, title, source and tag rows, followed by a preview. One interaction
 * source feeds both the click handler and a pressed-state reader. The pressed flag animates a
 * value between 0 and -50, which MatrixUtils.colorBrightness turns into the image's color filter.
 * Each nullable field of the property is skipped when null, so the card holds only what is
 * present.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleMeaProperty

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
import com.talviren.radio.francebleu.android.design.extension.toText
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * The opt-in is required because FlowRow, used for the tags, belongs to the experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticleMea(
    property: ArticleProperty,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; clickable writes press interactions
    // into it and collectIsPressedAsState reads them back, so both need this one instance or
    // isPressed would never become true.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The target flips to -50 on press and back to 0 on release, and the default tween eases
    // between them; the empty label only names the animation for tooling.
    val colorValue: Float by animateFloatAsState(
        targetValue = if (isPressed) -50f else 0f,
        label = "",
        animationSpec = tween(),
    )
    // With indication null there is no ripple, so the brightness shift is the only press feedback;
    // padding comes after clickable, so the vertical padding is part of the touch area.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = property.onClick,
            )
            .padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Height is fixed and ContentScale.Crop fills the full width by cropping; clip follows
            // sizing so the rounded corners match the final bounds, and the filter is rebuilt as
            // colorValue animates.
            IciImage(
                property.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.hightlight_item_picture_height))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(ColorMatrix(MatrixUtils.colorBrightness(colorValue))),
            )
            // The icon is decorative, with no content description, and nothing is drawn when it is
            // null.
            property.icon?.let { icon ->
                Image(
                    imageVector = ImageVector.vectorResource(id = icon.imageRes),
                    contentDescription = null,
                    modifier = Modifier.align(
                        if (property.iconPosition == ArticleIconPositionProperty.BOTTOM_END) {
                            // Only BOTTOM_END pins the icon to the bottom-end corner; any other
                            // value, including a null iconPosition, centers it on the image.
                            Alignment.BottomEnd
                        } else {
                            Alignment.Center
                        },
                    ),
                )
            }
        }
        // The spacer is always added, even if every text field below is null.
        Spacer(Modifier.height(dimensionResource(R.dimen.one_unit)))
        property.localization?.let { localization ->
            Text(
                text = localization.toText(),
                style = MaterialTheme.getIciTypography().sMedium,
                color = colorResource(R.color.token_text_brand),
            )
        }
        // Long titles are cut at three lines with an ellipsis.
        property.title?.let { title ->
            Text(
                text = title.toText(),
                style = MaterialTheme.getIciTypography().baseSemiBoldPoppins,
                color = colorResource(R.color.token_text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
        property.source?.let { ArticleSource(it) }
        // A non-null but empty tag list still adds the row with its top padding; tags wrap to new
        // lines, with equal spacing between items and between lines.
        property.tags?.let {
            FlowRow(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.two_units)),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.one_unit),
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
            ) {
                it.forEach { tag ->
                    Tag(tag)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ArticleMeaPreview() {
    IciTheme {
        // The sample leaves icon, iconPosition and tags null, so the overlay icon and tag row are
        // not shown in the preview.
        ArticleMea(
            property = ArticleMeaProperty(
                localization = TextProperty("Isère"),
                title = TextProperty("Un titre d'article"),
                image = ImageProperty.Remote(null, null, R.drawable.ic_android_black_24dp),
                icon = null,
                iconPosition = null,
                source = ArticleSourceProperty(ImageProperty.Resource(R.drawable.ic_android_black_24dp), null),
                tags = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},
            )
        )

    }
}
