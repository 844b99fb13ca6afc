/*
 * Shows a list of card properties as a horizontally scrolling lazy row of Folder cards, plus a
 * preview with two sample cards. The property's horizontal margin is converted to dp and used
 * twice: passed to fillWidthOfParent on the row's modifier and applied as horizontal content
 * padding.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowsProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Folders component wrapping [Folder]
 *
 */
@Composable
fun Folders(
    property: CardShowsProperty,
    modifier: Modifier = Modifier,
) {
    // Content padding insets the first and last cards by the margin, while scrolled cards can
    // still move through that padding; spacedBy adds one_unit only between neighbouring cards, not
    // at the ends.
    LazyRow(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp()),
        contentPadding = PaddingValues(horizontal = property.marginHorizontal.toDp()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
    ) {
        // One Folder per CardShowProperty, composed lazily as it scrolls into view; with no key,
        // cards are tracked by position, and an empty list gives a row with no cards.
        items(property.cardShows) { cardShow ->
            Folder(cardShow)
        }
    }
}

@Preview("Folders", "Folders")
@Composable
fun FoldersPreview() {
    IciTheme {
        // Preview using the Grid margin and two identical cards to show the spacing between them.
        Folders(
            CardShowsProperty(
                marginHorizontal = MarginHorizontalProperty.Grid,
                cardShows = listOf(
                    CardShowProperty(
                        cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        title = TextProperty("Crimes et témoignages"),
                        onClick = {},
                    ),
                    CardShowProperty(
                        cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        title = TextProperty("Crimes et témoignages"),
                        onClick = {},
                    )
                ),
            )
        )
    }
}
