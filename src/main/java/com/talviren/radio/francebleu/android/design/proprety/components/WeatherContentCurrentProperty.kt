/*
 * Holds the current conditions for a location as display text plus an icon, with
 * contentDescription kept as a plain String rather than TextProperty.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class WeatherContentCurrentProperty(
    val icon: ImageProperty.Resource,
    val description: TextProperty,
    val location: TextProperty,
    val temperature: TextProperty,
    val contentDescription: String
)
