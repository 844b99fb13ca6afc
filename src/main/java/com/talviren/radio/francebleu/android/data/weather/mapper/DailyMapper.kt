/*
 * Maps a future-forecast entity to a domain DailyForecast and converts its time from seconds to
 * milliseconds.
 */
package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.access.weather.entity.FutureForecastEntity
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.weather.model.DailyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState

fun FutureForecastEntity.toDailyForecast(): DailyForecast {
    // A missing time gives 0L, a null weather gives WeatherState.NONE and a null uv gives 0, while
    // legend, min and max stay null.
    return DailyForecast(
        timeMs = time?.fromSecondsToMilliSeconds() ?: 0L,
        state = weather?.toWeatherState() ?: WeatherState.NONE,
        legend = weather?.description,
        min = temperature?.min,
        max = temperature?.max,
        uv = uv ?: 0
    )
}
