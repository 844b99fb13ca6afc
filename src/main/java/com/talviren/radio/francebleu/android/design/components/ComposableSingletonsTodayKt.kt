/*
 * Builds a fixed sample of the today header by creating each text, button and biome property
 * first, then passing them all in one TodayProperty to TodayData. Every click handler is an empty
 * lambda, so taps in this sample do nothing. Both images use the same drawable resource.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.InformationButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BiomeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TodayProperty

/** Sample content showing [TodayData] filled with fixed values. */
internal object ComposableSingletonsTodayKt {

    /**
     * The biome click handler is set twice, once inside BiomeProperty and once on TodayProperty
     * itself. Both are empty here, so wiring up only one of them leaves the other still doing
     * nothing.
     */
    internal val lambda1: @Composable () -> Unit = {
        val regionTitle = TextProperty("Bouches-du-Rhône")
        val date = TextProperty("Vendredi 1er Septembre")
        val event = TextProperty("Fête des Gilles")
        val weatherInformation = InformationButtonProperty(
            text = TextProperty("23°C"),
            image = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            onClick = { },
        )
        val town = TextProperty("Marseille")
        val biome = BiomeProperty(
            onClickBiomeButton = { },
            biomeIcon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
        )
        TodayData(
            properties = TodayProperty(
                regionTitle = regionTitle,
                date = date,
                event = event,
                weatherInformation = weatherInformation,
                town = town,
                biome = biome,
                onClickBiomeButton = { },
                description = "Description",
            ),
        )
    }
}
