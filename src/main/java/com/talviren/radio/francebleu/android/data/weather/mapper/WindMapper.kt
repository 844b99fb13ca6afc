/*
 * Multiplies a wind entity's speed by 3.6 and rounds it, giving null when speed is null.
 */
package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.access.weather.entity.WindEntity
import kotlin.math.roundToInt

private const val CONVERSION_FACTOR_WIND = 3.6

fun WindEntity.extractWindDirection(): Int? = speed?.let {
    // With a speed of 5, this gives 18.0, which rounds to 18.
    val windInKilometerPerHour = it.toInt() * CONVERSION_FACTOR_WIND
    windInKilometerPerHour.roundToInt()
}
