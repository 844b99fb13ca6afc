/*
 * Holds composable lambdas as fields: an empty row-scoped one and two that render an
 * ItineraryTrafficItem with fixed French sample texts for duration, route description, distance
 * and traffic delay. The two item lambdas build the same ItineraryTrafficItemProperty with grid
 * margin and 16 dp horizontal padding, differing only in the clickable flag. Each field is an
 * internal var, so code in this module can read the shared instance or replace it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ItineraryTrafficItemProperty

object ComposableSingletonsItineraryTrafficItemKt {
    /**
     * Row-scoped slot whose body emits nothing.
     */
    @Suppress("ktlint")
    internal var lambda_1: @Composable RowScope.() -> Unit = {}

    /**
     * Clickable variant; its onClick lambda is empty, so a tap runs no handler code.
     */
    @Suppress("ktlint")
    internal var lambda_2: @Composable () -> Unit = {
        ItineraryTrafficItem(
            property = ItineraryTrafficItemProperty(
                duration = TextProperty("48 min"),
                description = TextProperty("Trajet le plus rapide"),
                distance = TextProperty("17 kilomètres • Itinéraires avec péages"),
                trafficInformation = TextProperty("Ralentissement de 22 min sur 1,7 kilomètres"),
                clickable = true,
                contentDescription = "",
                margin = MarginHorizontalProperty.Grid,
                onClick = {},
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }

    /**
     * Identical data to lambda_2 except clickable is false, giving the non-interactive state.
     */
    @Suppress("ktlint")
    internal var lambda_3: @Composable () -> Unit = {
        ItineraryTrafficItem(
            property = ItineraryTrafficItemProperty(
                duration = TextProperty("48 min"),
                description = TextProperty("Trajet le plus rapide"),
                distance = TextProperty("17 kilomètres • Itinéraires avec péages"),
                trafficInformation = TextProperty("Ralentissement de 22 min sur 1,7 kilomètres"),
                clickable = false,
                contentDescription = "",
                margin = MarginHorizontalProperty.Grid,
                onClick = {},
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
