/*
 * Holds one day's forecast card, which WeatherContentDaysProperty lists in its forecast field;
 * unlike that holder, the card does not implement Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class WeatherContentDaysCardProperty(
    val label: TextProperty,
    val icon: ImageProperty.Resource,
    val minimalTemperature: TextProperty,
    val maximalTemperature: TextProperty,
    val contentDescription: String
)
