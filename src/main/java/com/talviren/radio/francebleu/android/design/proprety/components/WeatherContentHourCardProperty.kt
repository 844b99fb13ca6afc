/*
 * Holds the label, icon and temperature for a single hourly forecast card.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Unlike its sibling models it does not implement Property; it only appears as an item in
 * WeatherContentHourProperty.forecast. The icon is restricted to ImageProperty.Resource, so a
 * remote image cannot be passed.
 */
data class WeatherContentHourCardProperty(
    val label: TextProperty,
    val icon: ImageProperty.Resource,
    val temperature: TextProperty,
)
