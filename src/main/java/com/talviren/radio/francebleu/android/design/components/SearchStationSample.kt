/*
 * Renders SearchStation in a preview with a background, showing a station label and a search
 * button whose hint is set but whose click does nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchStationProperty

@Preview(showBackground = true)
@Composable
fun SearchStationSample() {
    // The button's property is built inside the station property, so the search button is
    // configured only through this one object.
    SearchStation(
        SearchStationProperty(
            label = TextProperty("France Bleu Isère"),
            searchButton = SearchButtonProperty(
                hint = TextProperty("Rechercher une émission"),
                onClick = { }
            )
        )
    )
}
