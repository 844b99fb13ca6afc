/*
 * Draws a grey placeholder layout for an article page while its content loads, built only from
 * Shimmer blocks. ArticleDetailsShimmer stacks three private sections (header, authors, content)
 * in one Column with two-unit spacers between them. The sections declare no container of their own
 * for their top-level blocks, so those blocks stack only because they are called inside this
 * Column.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer

/**
 * The caller's modifier is applied only to the outer Column; the inner blocks build their own
 * modifiers from scratch.
 */
@Composable
fun ArticleDetailsShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.white))
            .padding(top = dimensionResource(R.dimen.three_units)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ArticleHeaderShimmer()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        ArticleAuthorsShimmer()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        ArticleContentShimmer()
    }
}

@Composable
private fun ArticleHeaderShimmer() {
    // A short line at 40% width, then three lines at 100%, 80% and 20% width, spaced two units
    // apart.
    Shimmer(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .height(dimensionResource(R.dimen.one_unit_and_half))
    )
    Shimmer(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.two_units))
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.two_units_and_half))
    )
    Shimmer(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.two_units))
            .fillMaxWidth(0.8f)
            .height(dimensionResource(R.dimen.two_units_and_half))
    )
    Shimmer(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.two_units))
            .fillMaxWidth(0.2f)
            .height(dimensionResource(R.dimen.two_units_and_half))
    )
}

@Composable
private fun ArticleAuthorsShimmer() {
    // A full-width 1 dp block serves as a divider above the author row, and another one follows
    // below it.
    Shimmer(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.two_units))
            .fillMaxWidth()
            .height(1.dp)
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Width and height use the same dimension, so this block is square, with the oval radius
        // applied to its corners.
        Shimmer(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.one_unit_and_half))
                .width(dimensionResource(R.dimen.source_image_article_detail))
                .height(dimensionResource(R.dimen.source_image_article_detail)),
            radius = dimensionResource(R.dimen.radius_oval)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(dimensionResource(R.dimen.two_units_and_half))
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.one_unit))
                    .fillMaxWidth(0.5f)
                    .height(dimensionResource(R.dimen.two_units_and_half))
            )
        }
    }
    Shimmer(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.two_units))
            .fillMaxWidth()
            .height(1.dp)
    )
}

@Composable
private fun ArticleContentShimmer() {
    // A fixed 235 dp block stands in for the media area above the text.
    Shimmer(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.two_units))
            .fillMaxWidth()
            .height(235.dp)
    )
    // Draws three paragraph groups of three lines each, nine lines in all. The four-unit bottom
    // padding on each group's last line separates one paragraph from the next.
    repeat(3) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(dimensionResource(R.dimen.two_units_and_half))
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.two_units))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.two_units_and_half))
        )
        Shimmer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.two_units),
                    bottom = dimensionResource(R.dimen.four_units)
                )
                .fillMaxWidth(0.8f)
                .height(dimensionResource(R.dimen.two_units_and_half))
        )
    }
}
