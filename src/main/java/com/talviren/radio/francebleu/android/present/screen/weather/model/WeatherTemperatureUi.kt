/*
 * Carries temperature text, a drawable-resource icon, optional icon legend and city name.
 */
package com.talviren.radio.francebleu.android.present.screen.weather.model

import androidx.annotation.DrawableRes

data class WeatherTemperatureUi(
    val temperature: String,
    @DrawableRes val iconResId: Int,
    val iconLegend: String?,
    val cityName: String?
)
