/*
 * Provides a composable lambda that draws one Concept component from a ConceptProperty made only
 * of fixed literal values, so the component can be shown without any data source.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty

internal val conceptLambda: @Composable () -> Unit = @Composable {
    // The title, description and airtime details are fixed French strings, and both icons are
    // bundled drawables. Margins follow the Grid format, and the card and menu actions are empty
    // lambdas, so tapping either has no effect.
    Concept(
        ConceptProperty(
            title = TextProperty(text = "Au coeur de l’actu"),
            description = TextProperty(text = "Par France Bleu"),
            details = TextProperty(text = "Du lundi au vendredi à 7h45 à 8h15"),
            icon = ImageProperty.Resource(R.drawable.fallback_square, null),
            menuIcon = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
            marginFormat = MarginHorizontalProperty.Grid,
            action = {},
            menuAction = {}
        )
    )
}
