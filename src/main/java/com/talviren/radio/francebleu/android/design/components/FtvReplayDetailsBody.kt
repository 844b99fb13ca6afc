/*
 * Builds the body of a replay details screen as one top-aligned column from a single
 * FtvReplayDetailsBodyProperty. From top to bottom it shows an optional video, an optional concept
 * title, the title, an information block, an optional dates card and an expandable description.
 * Each optional part is skipped when its property is null, while the title, information block and
 * description are always composed. The private helpers receive only the pieces they draw, and all
 * spacing comes from unit-based dimension resources.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.iciShape
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Children stack in declaration order, so reordering calls reorders the screen; each section after
 * the title is separated by a top padding of two units, while the video, being first, uses a
 * bottom padding instead.
 */
@Composable
fun FtvReplayDetailsBody(
    property: FtvReplayDetailsBodyProperty,
    modifier: Modifier = Modifier
) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        property.video?.let {
            Video(
                property = it,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.two_units))
            )
        }
        property.conceptTitle?.let {
            Text(
                text = it.text,
                color = colorResource(id = R.color.token_text_brand),
                style = MaterialTheme.iciTypography.sMedium
            )
        }
        Text(
            text = property.title.text,
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.xlBold
        )
        FtvReplayDetailDataInformation(
            property = property,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.two_units))
        )
        // Without this guard a padded, coloured card with no rows would appear when both dates are
        // null.
        if (property.publicationDate != null || property.expirationDate != null) {
            FtvReplayDetailDataDates(
                publicationDate = property.publicationDate,
                expirationDate = property.expirationDate,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.two_units))
            )
        }
        ExpandableWebView(
            property = property.description,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.two_units))
        )
    }

/**
 * Draws the dates card: clip comes before background so the fill follows the large rounded shape,
 * and the padding comes after background so the three and two unit insets fall inside the card
 * rather than around it.
 */
@Composable
private fun FtvReplayDetailDataDates(
    publicationDate: TextProperty?,
    expirationDate: TextProperty?,
    modifier: Modifier
) = Column(
    modifier = modifier
        .clip(MaterialTheme.iciShape.large)
        .background(color = colorResource(id = R.color.token_bg_secondary))
        .fillMaxWidth()
        .padding(
            horizontal = dimensionResource(id = R.dimen.three_units),
            vertical = dimensionResource(id = R.dimen.two_units)
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    publicationDate?.let {
        FtvReplayDetailDataDateItem(
            imageRes = R.drawable.ic_clock,
            date = it
        )
    }
    // The gap is tied to the publication date so that it separates two rows; with both dates the
    // card shows clock row, two-unit gap, calendar row, while with only an expiration date the
    // calendar row starts with no leading gap.
    publicationDate?.let {
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.two_units)))
    }
    expirationDate?.let {
        FtvReplayDetailDataDateItem(
            imageRes = R.drawable.ic_calendar,
            date = it
        )
    }
}

/**
 * Frames the source details between two separator lines, each followed or preceded by a one and a
 * half unit gap, with a circular icon on the left and text on the right.
 */
@Composable
private fun FtvReplayDetailDataInformation(
    property: FtvReplayDetailsBodyProperty,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    SeparatorLine()
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters here: the size is fixed at six units, the 1dp border is drawn at
        // that outer circle, then the 1dp padding and circular clip shrink the image so it sits
        // inside the ring instead of covering it.
        Image(
            painter = painterResource(id = property.iconSource.imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(size = dimensionResource(id = R.dimen.six_units))
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.token_border_separator_subtle)
                    ),
                    shape = CircleShape
                )
                .padding(1.dp)
                .clip(CircleShape)
        )
        // Weight 1 gives this column all width left after the icon, so long region or information
        // text wraps here rather than pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(start = dimensionResource(id = R.dimen.one_unit_and_half)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            property.region?.let {
                Text(
                    text = it.text,
                    color = colorResource(id = R.color.token_text_primary),
                    style = MaterialTheme.iciTypography.baseMedium
                )
            }
            Text(
                text = property.information.text,
                color = colorResource(id = R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sRegular,
            )
            property.indicators?.let {
                // A horizontally scrolling row lets any number of tags fit on one line; each tag
                // carries one unit of end padding as spacing, so the last tag also has that
                // trailing space.
                LazyRow(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.half_unit))) {
                    items(it) { tag ->
                        Tag(
                            property = tag,
                            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.one_unit))
                        )
                    }
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))
    SeparatorLine()
}

/**
 * Draws one row of the dates card, with a square three-unit vector icon followed by the date text,
 * both centred vertically.
 */
@Composable
private fun FtvReplayDetailDataDateItem(
    @DrawableRes imageRes: Int,
    date: TextProperty
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        imageVector = ImageVector.vectorResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.three_units))
            .width(dimensionResource(id = R.dimen.three_units))
    )
    // Weight 1 lets the date text take the remaining row width after the icon and its one and a
    // half unit start padding, so a long date wraps within the card.
    Text(
        text = date.text,
        modifier = Modifier
            .weight(1F)
            .padding(start = dimensionResource(id = R.dimen.one_unit_and_half)),
        color = colorResource(id = R.color.token_text_current),
        style = MaterialTheme.iciTypography.baseRegular
    )
}

@PreviewScreenSizes
@Composable
fun FtvReplayDetailDataPreview() = IciTheme {
}
