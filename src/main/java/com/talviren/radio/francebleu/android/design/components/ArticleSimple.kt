/*
 * Renders an article as one clickable row, with a text column on the start side and a fixed square
 * image on the end side, all fed from a single ArticleProperty. The nullable fields localization,
 * title, source and icon each add their element only when set, so a missing one leaves no gap. The
 * preview builds a sample property inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleTypeProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Text and image sit side by side and are aligned to the top, so a short text column and the
 * taller image both start at the same top edge.
 */
@Composable
fun ArticleSimple(
    property: ArticleProperty,
    modifier: Modifier = Modifier,
) {
    // The whole row, margins and padding included, takes the click. One marginHorizontal value
    // feeds both fillWidthOfParent and the horizontal padding. Inside the row, the text column has
    // weight 1, so it gets whatever width is left after the spacer and the fixed image.
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(id = R.dimen.one_unit_and_half),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Textes
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When localization is null, neither text nor space is emitted, so the title moves up
            // to the top of the column.
            property.localization?.let { localizationProperty ->
                Text(
                    text = localizationProperty.text,
                    color = colorResource(id = R.color.token_text_brand),
                    style = MaterialTheme.iciTypography.sMedium,
                )
            }
            // The title is capped at three lines and ends with an ellipsis, so even a long
            // headline adds at most three lines to the row.
            property.title?.let { titleProperty ->
                Text(
                    text = titleProperty.text,
                    color = colorResource(id = R.color.token_text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
                )
            }
            // ArticleSource is drawn below the title only when a source is set.
            property.source?.let { ArticleSource(property = it) }
        }
        // This is a fixed one_unit gap between the weighted text column and the image.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.one_unit)))
        // Image
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The image is forced into an eleven_units square with half_unit rounded corners. Crop
            // fills the square and trims any overflow, whatever the source's aspect ratio.
            IciImage(
                property = property.image,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.eleven_units))
                    .height(dimensionResource(id = R.dimen.eleven_units))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.half_unit))),
                contentScale = ContentScale.Crop,
            )
            // The optional icon shares the Box with the image and is declared after it, so it is
            // drawn on top.
            property.icon?.let {
                Image(
                    modifier = Modifier
                        .align(
                            when (property.iconPosition) {
                                // Only BOTTOM_END moves the icon to the corner; every other
                                // position value centers it on the image.
                                ArticleIconPositionProperty.BOTTOM_END -> Alignment.BottomEnd
                                else -> Alignment.Center
                            },
                        )
                        .size(
                            when (property.type) {
                                // EVENT articles get a four_units icon and every other type gets
                                // five_units; both are smaller than the eleven_units image.
                                ArticleTypeProperty.EVENT -> dimensionResource(id = R.dimen.four_units)
                                else -> dimensionResource(id = R.dimen.five_units)
                            },
                        ),
                    imageVector = ImageVector.vectorResource(id = it.imageRes),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * In this sample, icon and source are null, so the icon branch is skipped and the EVENT type and
 * BOTTOM_END position have no visible effect.
 */
@Preview(showBackground = true)
@Composable
fun ArticleSimplePreview() {
    IciTheme {
        ArticleSimple(
            property = ArticleProperty(
                localization = TextProperty(text = "Besançon"),
                title = TextProperty(
                    text = "Mobilisation des lycéens contre la réforme des retraites",
                ),
                source = null,
                image = ImageProperty.Resource(imageRes = R.drawable.ic_logo_rnw),
                type = ArticleTypeProperty.EVENT,
                icon = null,
                iconPosition = ArticleIconPositionProperty.BOTTOM_END,
                tags = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {},

            ),
        )
    }
}
