/*
 * Holds a fixed composable lambda that renders IciTopAppBarSearch with preset values: a labelled
 * field already in the searched state, loading not listened to, and callbacks that do nothing.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty

/**
 * The modifier is passed as null rather than Modifier, so the bar gets no caller-supplied
 * modifier.
 */
internal val iciTopAppBarSearchSample: @Composable () -> Unit = {
    IciTopAppBarSearch(
        searchFieldProperty = SearchFieldProperty(
            id = "Test",
            label = TextProperty("Rechercher un département"),
            searched = true,
            onValueChange = {},
            onClickCloseButton = {},
            listenLoading = false
        ),
        modifier = null
    )
}
