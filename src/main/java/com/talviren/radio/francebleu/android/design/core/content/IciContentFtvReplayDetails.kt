/*
 * Renders a replay's detail screen and picks a layout by screen size. Very large screens get a row
 * of two independently scrolling lists, and other screens get a single scrolling grid. Both
 * layouts draw the same body from property.content. Only when replayLinks is non-empty do they add
 * a heading and one item per link. The two weight constants split the tablet row between body and
 * links. The previews pass a fixed sample with no links through the public entry point, so they
 * show only the body.
 */
package com.talviren.radio.francebleu.android.design.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty

import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty

import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty

import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.components.FtvReplayDetailsBody
import com.talviren.radio.francebleu.android.design.components.Heading
import com.talviren.radio.francebleu.android.design.components.ReplayItem
import com.talviren.radio.francebleu.android.design.components.ReplayItemPhone
import com.talviren.radio.francebleu.android.design.configuration.isVeryLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Row weights for the tablet layout. With both columns present, the body gets 7.7 / (7.7 + 4.0),
 * about 66% of the row width after padding, and the links get about 34%. Without links, the body
 * is the only weighted child and takes the whole width.
 */
const val REPLAY_DETAIL_BODY_SIZE = 7.7f
const val REPLAY_DETAIL_LINKS_SIZE = 4.0f

@Composable
fun IciContentFtvReplayDetails(
    property: IciContentFtvReplayDetailsProperty,
    modifier: Modifier = Modifier,
) {
    // Both branches receive the same property and modifier, so callers need not know which layout
    // was chosen.
    if (isVeryLargeScreen()) {
        FtvReplayDetailDataTablet(property = property, modifier = modifier)
    } else {
        FtvReplayDetailDataPhone(property = property, modifier = modifier)
    }
}

@Composable
private fun FtvReplayDetailDataPhone(
    property: IciContentFtvReplayDetailsProperty,
    modifier: Modifier = Modifier,
) {
    // Remembered so the grid keeps its scroll position when this composable recomposes.
    val gridState = rememberLazyGridState()
    // The column count comes from a resource, so it can vary with resource qualifiers. It is also
    // used as the span for full-width items, so those always cover every column.
    val gridColumns = integerResource(id = R.integer.articles_list)
    LazyVerticalGrid(
        state = gridState,
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid),
            vertical = dimensionResource(id = R.dimen.two_units),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.three_units), Alignment.Start),
        columns = GridCells.Fixed(gridColumns),
    ) {
        // Spanning gridColumns puts the body on a row of its own whatever the column count. With 2
        // columns, for example, it takes both.
        item(span = { GridItemSpan(currentLineSpan = gridColumns) }) {
            FtvReplayDetailsBody(property = property.content)
        }
        // With no links, neither the separator nor the heading is emitted, and the grid holds only
        // the body.
        if (property.replayLinks.isNotEmpty()) {
            // The separator and heading also span the full width, so the first link always starts
            // in the first column of a fresh row.
            item(span = { GridItemSpan(currentLineSpan = gridColumns) }) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SeparatorLine(
                        modifier = Modifier.padding(
                            top = dimensionResource(id = R.dimen.three_units),
                        ),
                    )
                    Heading(
                        property = property.headingReplayLinks,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.three_units)),
                    )
                }
            }
            // Each link fills one cell, so links wrap every gridColumns items. With 3 links and 2
            // columns, the third link sits alone on a second row.
            items(count = property.replayLinks.size) { index ->
                ReplayItem(property = property.replayLinks[index])
            }
        }
    }
}

@Composable
private fun FtvReplayDetailDataTablet(
    property: IciContentFtvReplayDetailsProperty,
    modifier: Modifier = Modifier,
) {
    // The side margin is added after the caller's modifier, so it applies inside whatever size the
    // caller sets.
    Row(
        modifier = modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The body gets its own lazy list so it scrolls separately from the links column.
        LazyColumn(
            modifier = Modifier.weight(REPLAY_DETAIL_BODY_SIZE),
            contentPadding = PaddingValues(
                bottom = dimensionResource(
                    id = R.dimen.two_units,
                ),
            ),
        ) {
            item {
                FtvReplayDetailsBody(
                    property = property.content,
                    modifier = Modifier.padding(
                        top = dimensionResource(
                            id = R.dimen.two_units,
                        ),
                    ),
                )
            }
        }
        // Leaving out the second column lets the weighted body column fill the entire row.
        if (property.replayLinks.isNotEmpty()) {
            val contentPaddings = PaddingValues(
                top = dimensionResource(id = R.dimen.two_units),
                bottom = dimensionResource(id = R.dimen.two_units),
            )
            // The start padding is chained after weight, so the gutter between the columns comes
            // out of the links column's share rather than adding to the row's width.
            LazyColumn(
                modifier = Modifier
                    .weight(REPLAY_DETAIL_LINKS_SIZE)
                    .padding(
                        start = dimensionResource(
                            id = R.dimen.three_units,
                        ),
                    ),
                contentPadding = contentPaddings,
            ) {
                // The heading is the first list item, so it scrolls away with the links instead of
                // staying pinned.
                item {
                    Heading(
                        property = property.headingReplayLinks,
                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.one_unit_and_half)),
                    )
                }
                // Tablet links use ReplayItemPhone, while the phone grid uses ReplayItem.
                items(count = property.replayLinks.size) { index ->
                    ReplayItemPhone(property = property.replayLinks[index])
                }
            }
        }
    }
}

/**
 * Optional fields are null and replayLinks is empty, so neither layout shows the links section in
 * previews.
 */
@Composable
private fun FtvReplayDetailDataPreview() {
    IciTheme {
        IciContentFtvReplayDetails(
            property = IciContentFtvReplayDetailsProperty(
                content = FtvReplayDetailsBodyProperty(
                    shareUrl = null,
                    video = null,
                    duration = TextProperty("10:30"),
                    conceptTitle = TextProperty("Concept Title"),
                    title = TextProperty("Title"),
                    iconSource = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                    region = null,
                    information = TextProperty("Information"),
                    indicators = null,
                    publicationDate = null,
                    expirationDate = null,
                    description = ExpandableWebViewProperty(
                        webView = WebViewProperty.Html("<p>Description</p>", null, null),
                        expandable = true,
                    ),
                ),
                headingReplayLinks = HeadingProperty(TextProperty("Replays"), null, null),
                replayLinks = emptyList(),
            )
        )

    }
}

/**
 * This preview and the next render the same sample and differ only in their annotations.
 */
@FrancebleuThemePreviews
@Composable
fun FtvReplayDetailDataPhonePreview() {
    FtvReplayDetailDataPreview()
}

@FrancebleuThemePreviewDevices
@Composable
fun FtvReplayDetailDataTabletPreview() {
    FtvReplayDetailDataPreview()
}
