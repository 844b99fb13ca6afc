/*
 * Renders a labelled station-search entry: a bold primary-colour text line above a SearchButton,
 * both filled from one SearchStationProperty. The caller's modifier reaches only the outer column.
 * The preview wraps the entry in IciTheme because the entry reads its text style from
 * MaterialTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SearchStationProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun SearchStation(
    property: SearchStationProperty,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied here, so any size or padding passed in affects the label
    // and the button together.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = property.label.text,
            style = MaterialTheme.iciTypography.sBold,
            color = colorResource(id = R.color.token_text_primary),
        )
        // The half-unit top padding is the only gap between label and button; the button gets a
        // fresh Modifier, never the caller's.
        SearchButton(
            property = property.searchButton,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.half_unit),
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SearchStationPreview() {
    IciTheme {
        // The sample property gives the button an empty click lambda, which is enough to render it
        // in the preview.
        SearchStation(
            SearchStationProperty(
                TextProperty("Des radios près de Rouen (c'est charmant)"),
                SearchButtonProperty(TextProperty("Radio Aloa")) {},

            ),
        )
    }
}
