/*
 * Describes one upcoming forecast: string-resource label, drawable-resource icon, optional legend
 * and temperature text.
 */
package com.talviren.radio.francebleu.android.present.screen.weather.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WeatherFutureUi(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val legend: String?,
    val temperature: String?
)
