/*
 * Defines a private composable lambda that renders FTVReplaySectionSeeMore with fixed title and
 * see-more labels and an empty click handler.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

private val FTVReplaySectionSeeMoreContent: @Composable () -> Unit = {
    FTVReplaySectionSeeMore(
        title = TextProperty("Title"),
        seeMore = TextProperty("Voir plus"),
        onSeeMoreButtonClick = { },
    )
}
