/*
 * Rounds a nullable temperature to the nearest integer and formats it through weatherTemperature,
 * so 12.5 becomes "13"; null gives weatherDefault.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import kotlin.math.roundToInt

class WeatherFormatter(
    private val weatherStrings: StringResources.WeatherStrings
) {

    fun toTemperature(value: Double?) = value?.roundToInt()?.toString()
        ?.let { roundedInt -> weatherStrings.weatherTemperature(roundedInt) }
        ?: weatherStrings.weatherDefault
}
