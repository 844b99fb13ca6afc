/*
 * Renders the details header of a concept from a ConceptDetailsProperty, picking one of two
 * layouts with isLargeScreen(). On large screens the cover and favorite button form a left column
 * beside a right column holding the title block and the latest replay. On other screens a blurred
 * HeaderBackground sits behind one stacked column holding the same pieces. Both layouts share
 * ConceptHeaderInfo for title, authors and airtime, and LastConceptExpression, which draws nothing
 * unless the replay item has both a title and a date.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty

import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.background.HeaderBackground
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The caller's modifier is applied only to the outer Row or Box; every inner child starts from a
 * fresh Modifier. The body field of the property is not read here.
 */
@Composable
fun ConceptDetails(
    property: ConceptDetailsProperty,
    modifier: Modifier = Modifier,
) {
    // The layout is chosen again on each recomposition, so a change in the isLargeScreen() result
    // switches between the two trees.
    if (isLargeScreen()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier.padding(
                top = dimensionResource(R.dimen.two_units),
                bottom = dimensionResource(R.dimen.three_units),
            ),
        ) {
            // Centers the favorite button horizontally under the 224 dp cover.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip comes before the background, so the shimmer brush fills only the
                // rounded area behind the image. ContentScale.Crop fills the square box and cuts
                // off whatever overflows it.
                IciImage(
                    property.cover,
                    modifier = Modifier
                        .size(224.dp)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                        .background(ShimmerBrush()),
                    contentScale = ContentScale.Crop
                )
                IciButton(
                    property.favoriteButtonContent,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit_and_half)),
                )
            }
            // The start padding separates the text column from the cover column. In a
            // right-to-left layout this gap moves to the other side.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.three_units)),
            ) {
                ConceptHeaderInfo(property = property)
                // This top padding is passed to LastConceptExpression's own Column, so it takes no
                // space when that block renders nothing.
                LastConceptExpression(
                    lastConceptHeadingProperty = property.lastConceptHeadingProperty,
                    property = property.lastShowReplayItem,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.seven_units)),
                )
            }
        }
    } else {
        // Box draws its children in order, so HeaderBackground is painted first and the content
        // column lies on top of it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier,
        ) {
            // The background and the column get the same fillWidthOfParent argument, which gives
            // them matching widths. The height is fixed at 408 dp, so content taller than that
            // runs past the background while the Box grows to fit the column.
            HeaderBackground(
                url = property.cover.url,
                errorFallback = R.drawable.fallback_square_blur,
                modifier = Modifier
                    .fillWidthOfParent(property.marginHorizontal.toDp())
                    .height(408.dp),
            )
            // The column then pads inward by the same horizontal margin that fillWidthOfParent was
            // given.
            Column(
                modifier = Modifier
                    .fillWidthOfParent(property.marginHorizontal.toDp())
                    .padding(horizontal = property.marginHorizontal.toDp()),
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The Box has no top padding, so this spacer pushes the cover down from the
                    // top edge.
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.three_units)),
                    )
                    // Same cover treatment as the large layout, but at 200 dp.
                    IciImage(
                        property.cover,
                        modifier = Modifier
                            .size(200.dp)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
                            .background(ShimmerBrush()),
                        contentScale = ContentScale.Crop
                    )
                    IciButton(
                        property.favoriteButtonContent,
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.three_units)),
                    )
                }
                // Fixed three_units gaps separate the cover group, the header info and the last
                // replay.
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.three_units)),
                )
                ConceptHeaderInfo(
                    property = property,
                )
                // This gap stays even when LastConceptExpression renders nothing, which leaves
                // trailing space under the header info.
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.three_units)),
                )
                // No top padding is passed here, unlike the large-screen branch; the spacing above
                // comes from the spacer.
                LastConceptExpression(
                    lastConceptHeadingProperty = property.lastConceptHeadingProperty,
                    property = property.lastShowReplayItem,
                )
            }
        }
    }
}

/**
 * Always shows the title. The authors go through TextSeeMore and the airtime is shown as secondary
 * text, each only when non-null. A null field adds neither an element nor a gap.
 */
@Composable
private fun ConceptHeaderInfo(
    property: ConceptDetailsProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = property.title,
            style = MaterialTheme.iciTypography.xlBold,
            color = colorResource(R.color.token_text_primary),
            modifier = Modifier.fillMaxWidth(),
        )
        property.authors?.let { authors -> TextSeeMore(authors) }
        property.airtime?.let { airtime ->
            Text(
                text = airtime,
                style = MaterialTheme.iciTypography.sRegular,
                color = colorResource(R.color.token_text_secondary),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shows a heading, the replay item and a trailing gap as one block.
 */
@Composable
fun LastConceptExpression(
    lastConceptHeadingProperty: HeadingProperty,
    property: ShowReplayItemProperty?,
    modifier: Modifier = Modifier,
) {
    // The safe call makes a null property fail the check, and a smart cast then allows
    // property.date. If the property, its title or its date is null, nothing is emitted and the
    // given modifier goes unused.
    if (property?.title != null && property.date != null) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Heading(lastConceptHeadingProperty)
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.one_unit_and_half)),
            )
            ShowReplayItem(property)
            // This trailing spacer sits inside the conditional Column, so it disappears together
            // with the block.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.three_units)),
            )
        }
    }
}

/**
 * The preview runs in IciTheme. Authors and lastShowReplayItem are null, so the preview shows
 * neither the authors line nor the last-episode block, only the cover, the favorite button, the
 * title and the airtime.
 */
@LayoutDirectionPreviews
@Composable
fun ConceptDetailsPreview() {
    IciTheme {
        ConceptDetails(
            property = ConceptDetailsProperty(
                title = "Les experts",
                body = "Chaque semaine, des experts répondent à vos questions.",
                airtime = "Le samedi de 9h à 10h",
                authors = null,
                cover = ImageProperty.Remote(null, null, R.drawable.fallback_square),
                favoriteButtonContent = ButtonProperty(
                    content = ButtonContentProperty.SoloText(TextProperty("Ajouter aux favoris")),
                    onClick = {},
                    type = ButtonTypeProperty.Secondary,
                    size = ButtonSizeProperty.MEDIUM,
                    enabled = true,
                ),
                lastConceptHeadingProperty = HeadingProperty(TextProperty("Dernier épisode"), null, null),
                lastShowReplayItem = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
            ),
        )

    }
}
