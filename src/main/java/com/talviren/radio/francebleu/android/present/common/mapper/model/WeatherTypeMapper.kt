/*
 * Collapses each detailed WeatherState into one of the coarser WeatherType categories, as a
 * stateless extension function.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState
import com.talviren.radio.francebleu.android.present.common.model.WeatherType

/**
 * The when has no else branch, so as an expression it must name every WeatherState constant, and a
 * new constant will not compile until it is placed here. Every N-suffixed state returns NIGHT
 * whatever its weather, e.g. P24J gives THUNDERSTORM but P24N gives NIGHT. NONE returns SUN, the
 * same as P1BISJ. Unlike WeatherStateMapper.icon, the receiver cannot be null.
 */
fun WeatherState.toWeatherType(): WeatherType = when (this) {
    // SUN
    WeatherState.P1BISJ -> WeatherType.SUN

    // CLOUDY
    WeatherState.P2BISJ -> WeatherType.CLOUDY

    // OVERCAST
    WeatherState.P3BIS,
    WeatherState.P4J,
    WeatherState.P5BISJ,
    WeatherState.P6BIS,
    WeatherState.P7BIS,
    WeatherState.P8BIS -> WeatherType.OVERCAST

    // RAIN
    WeatherState.P9,
    WeatherState.P10J,
    WeatherState.P11,
    WeatherState.P12J,
    WeatherState.P13,
    WeatherState.P14,
    WeatherState.P15,
    WeatherState.P19J,
    WeatherState.P20 -> WeatherType.RAIN

    // SNOW
    WeatherState.P17J,
    WeatherState.P18,
    WeatherState.P21J,
    WeatherState.P22,
    WeatherState.P23 -> WeatherType.SNOW

    // THUNDERSTORM
    WeatherState.P16,
    WeatherState.P24J,
    WeatherState.P25,
    WeatherState.P26J,
    WeatherState.P27,
    WeatherState.P28J,
    WeatherState.P29,
    WeatherState.P30J -> WeatherType.THUNDERSTORM

    // NIGHT
    WeatherState.P1BISN,
    WeatherState.P2BISN,
    WeatherState.P4N,
    WeatherState.P5BISN,
    WeatherState.P10N,
    WeatherState.P12N,
    WeatherState.P17N,
    WeatherState.P19N,
    WeatherState.P21N,
    WeatherState.P24N,
    WeatherState.P26N,
    WeatherState.P28N,
    WeatherState.P30N -> WeatherType.NIGHT

    // DEFAULT
    WeatherState.NONE -> WeatherType.SUN
}
