/*
 * Holds a private composable lambda whose body constructs a CardShowsProperty with an empty card
 * list and the Page horizontal margin.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowsProperty

private val FoldersContent: @Composable () -> Unit = {
    CardShowsProperty(
        cardShows = listOf(),
        marginHorizontal = MarginHorizontalProperty.Page,
    )
}
