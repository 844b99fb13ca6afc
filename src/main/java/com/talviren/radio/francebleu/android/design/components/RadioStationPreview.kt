/*
 * Previews a radio station entry using a bundled drawable as logo, sample name and frequency text,
 * the grid start margin and a click handler that does nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty

@Preview(showBackground = true)
@Composable
internal fun RadioStationPreview() {
    RadioStation(
        property = RadioStationProperty(
            logo = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            name = TextProperty("France Bleu Pays de Savoie"),
            frequency = TextProperty("Chambery"),
            null,
            gridMarginStart = MarginHorizontalProperty.Grid,
            onClick = {},
        ),
    )
}
