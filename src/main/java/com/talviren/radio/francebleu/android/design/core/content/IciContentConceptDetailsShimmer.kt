/*
 * Draws a loading placeholder for a concept details page using Compose shimmer blocks, with no
 * state or data input. IciContentConceptDetailsShimmer stacks, top to bottom, a header from
 * ConceptHeaderShimmer, a separator, a subsection title placeholder, the four-line
 * ConceptBodyShimmer, a second separator, another title and a run of list item placeholders. The
 * header's layout depends on isLargeScreen(). ConceptHeaderInfosShimmer supplies three text bars
 * to the header in both layouts. Spacing mostly comes from dimension resources, while a few widths
 * are fixed in dp.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.Separator
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionWithoutPictureShimmer
import com.talviren.radio.francebleu.android.design.components.ShowReplayItemShimmer
import com.talviren.radio.francebleu.android.design.components.SubsectionTitleShimmer
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Number of ExpressionWithoutPictureShimmer rows at the bottom of the page; each row brings its
 * own two-units spacer, so 10 gives 20 children.
 */
private const val NB_LIST_ITEMS = 10

@Composable
fun IciContentConceptDetailsShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first. The background comes before the top padding, so the
    // white fill also covers the three-units gap above the header.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.white))
            .fillMaxSize()
            .padding(top = dimensionResource(id = R.dimen.three_units)),
    ) {
        // In the small-screen layout, ConceptHeaderShimmer emits several children without a
        // wrapper, and they stack directly in this Column.
        ConceptHeaderShimmer()

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.three_units)))

        // This separator and the one below differ only in their marginHorizontal property; both
        // also get page margin padding from the modifier.
        Separator(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)),
            property = SeparatorProperty(
                marginHorizontal = MarginHorizontalProperty.None,
            ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))

        SubsectionTitleShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))

        ConceptBodyShimmer()

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))

        Separator(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)),
            property = SeparatorProperty(
                marginHorizontal = MarginHorizontalProperty.PageContent,
            ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.three_units)))

        SubsectionTitleShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))

        // The spacer comes before each item, so the last title is followed by a two-units gap, and
        // no gap trails the final row.
        repeat(NB_LIST_ITEMS) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))

            ExpressionWithoutPictureShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))
        }
    }
}

/**
 * Four bars, each two units high, imitate a ragged paragraph. Bars after the first get a two-units
 * top gap. Wherever end padding follows fillMaxWidth, the bar keeps the full slot width but draws
 * shorter. The first bar ends one unit short, the second uses the full width, the third ends seven
 * units short and the fourth three and a half units short.
 */
@Composable
private fun ConceptBodyShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)),
    ) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.one_unit))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.two_units))
                .height(height = dimensionResource(id = R.dimen.two_units))
                .fillMaxWidth(),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.two_units))
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.seven_units))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.two_units))
                .fillMaxWidth()
                .padding(end = dimensionResource(id = R.dimen.three_units_and_half))
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
    }
}

/**
 * Three left-aligned bars of fixed width (303, 180 and 135 dp) stand in for title and metadata
 * lines. The first bar is three units tall and the others are two units, separated by one-unit
 * gaps. The caller's modifier is kept and widened to full width.
 */
@Composable
private fun ConceptHeaderInfosShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Shimmer(
            modifier = Modifier
                .width(width = 303.dp)
                .height(height = dimensionResource(id = R.dimen.three_units)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit))
                .width(width = 180.dp)
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.one_unit))
                .width(width = 135.dp)
                .height(height = dimensionResource(id = R.dimen.two_units)),
        )
    }
}

/**
 * Picks between a side-by-side and a stacked header based on isLargeScreen(). The large layout
 * wraps everything in one padded Row. The small layout pads each text placeholder separately.
 */
@Composable
private fun ConceptHeaderShimmer() {
    if (isLargeScreen()) {
        // The Row's horizontal padding supplies page margins for both columns, so the placeholders
        // inside take no padding of their own.
        Row(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page))) {
            Column {
                // A 200 dp square image placeholder with a half-unit corner radius; the bar below
                // it keeps the same 200 dp width.
                Shimmer(
                    modifier = Modifier
                        .width(width = 200.dp)
                        .height(height = 200.dp),
                    radius = dimensionResource(id = R.dimen.half_unit),
                )
                Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.three_units)))
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.two_units))
                        .width(width = 200.dp)
                        .height(height = dimensionResource(id = R.dimen.six_units)),
                    radius = dimensionResource(id = R.dimen.three_quarters_unit),
                )
            }

            // The right column is offset from the image column by one and a half units. Its
            // nine-units spacer pushes the title and replay item down below the info bars.
            Column(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.one_unit_and_half)),
            ) {
                ConceptHeaderInfosShimmer()

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.nine_units)))

                SubsectionTitleShimmer()

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))

                ShowReplayItemShimmer()
            }
        }
    } else {
        // Centers a 200 dp image with a larger corner radius than the large layout, followed by a
        // slightly wider 210 dp bar.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(
                modifier = Modifier
                    .width(width = 200.dp)
                    .height(height = 200.dp),
                radius = dimensionResource(id = R.dimen.one_unit_and_half),
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.two_units))
                    .width(width = 210.dp)
                    .height(height = dimensionResource(id = R.dimen.six_units)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit),
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.four_units)))

        // Outside the padded Row, each header placeholder applies the page horizontal margin
        // itself.
        ConceptHeaderInfosShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.three_units)))

        SubsectionTitleShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))

        ShowReplayItemShimmer(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_page)))
    }
}

/**
 * Renders the full placeholder in both light and dark previews inside IciTheme.
 */
@PreviewLightDark
@Composable
fun IciContentConceptDetailsShimmerPreview() {
    IciTheme {
        IciContentConceptDetailsShimmer()
    }
}
