/*
 * Shows both states of the expand and collapse link in one sample, each as a fixed label with an
 * arrow icon.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.MoreProperty

object MoreSample {
    /**
     * Stacks both label and icon pairs top-aligned at the start edge, so the two states render one
     * above the other.
     */
    @Suppress("ktlint")
    internal var content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // "Voir" text goes with the slide_down icon. The "Moins" entry below pairs with
            // slide_up, so swapping icons breaks the match.
            More(
                property = MoreProperty(
                    label = TextProperty("Voir les chroniques"),
                    icon = ImageProperty.Resource(R.drawable.slide_down, null),
                    onToggle = {},
                ),
            )
            // Both onToggle lambdas are empty, and each property fixes its own label and icon, so
            // tapping either entry changes nothing and neither flips to the other state.
            More(
                property = MoreProperty(
                    label = TextProperty("Moins de chroniques"),
                    icon = ImageProperty.Resource(R.drawable.slide_up, null),
                    onToggle = {},
                ),
            )
        }
    }
}
