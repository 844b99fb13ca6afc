/*
 * Renders Alert once with a fixed flood-warning sample whose title, message and call-to-action
 * texts are hard-coded French strings.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AlertProperty

object `ComposableSingletons$AlertKt` {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // Because onClicked is empty, tapping the call-to-action in this sample has no effect. The
        // horizontal margin comes from the Grid preset.
        val property = AlertProperty(
            titleTextProperty = TextProperty("Alerte inondations"),
            messageTextProperty = TextProperty(
                "Passage en vigilance Orange Orage et Pluie-Inondation pour le Gard et l'Hérault",
            ),
            ctaTextProperty = TextProperty("Voir plus"),
            margin = MarginHorizontalProperty.Grid,
            onClicked = {},
        )
        Alert(property)
    }
}
