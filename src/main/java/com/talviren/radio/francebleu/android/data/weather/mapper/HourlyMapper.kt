package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.access.weather.entity.ForecastEntity
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.weather.model.HourlyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherState

/**
 * A missing time becomes 0L and a null weather gives WeatherState.NONE. A null wind or speed
 * leaves wind null.
 */
fun ForecastEntity.toHourlyForecast(): HourlyForecast {
    return HourlyForecast(
            timeMs = time?.fromSecondsToMilliSeconds() ?: 0L,
            state = weather?.toWeatherState() ?: WeatherState.NONE,
            legend = weather?.description,
            temperature = temperature?.value,
            humidity = humidity,
            wind = wind?.extractWindDirection()
    )
}
