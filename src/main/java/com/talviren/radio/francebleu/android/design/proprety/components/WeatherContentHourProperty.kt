/*
 * Groups a titled row of hourly forecast cards into one Property for display.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The forecast list may be empty, since nothing here requires any cards; its order is kept as
 * given.
 */
data class WeatherContentHourProperty(
    val title: TextProperty,
    val forecast: List<WeatherContentHourCardProperty>,
) : Property
