/*
 * Lists the seven weather conditions that the presentation layer can tell apart.
 */
package com.talviren.radio.francebleu.android.present.common.model

enum class WeatherType {
    SUN,
    NIGHT,
    CLOUDY,
    OVERCAST,
    RAIN,
    THUNDERSTORM,
    SNOW,
}
