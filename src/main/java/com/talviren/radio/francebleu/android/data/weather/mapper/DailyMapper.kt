package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.access.weather.entity.FutureForecastEntity
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.weather.model.DailyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState

/**
 * A missing time becomes 0L and a missing uv becomes 0. Description and both temperatures stay
 * null when absent.
 */
fun FutureForecastEntity.toDailyForecast(): DailyForecast {
    return DailyForecast(
        time = time?.let { fromSecondsToMilliSeconds(it) } ?: 0L,
        icon = weather?.toWeatherState() ?: WeatherState.NONE,
        description = weather?.description,
        minTemperature = temperature?.min,
        maxTemperature = temperature?.max,
        uvIndex = uv ?: 0
    )
}
