/*
 * Picks current conditions from a forecast: the first hourly entry later than the given time, plus
 * the UV index of the first daily entry.
 */
package com.talviren.radio.francebleu.android.domain.weather.mapper

import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast
import com.talviren.radio.francebleu.android.domain.weather.model.Forecast

fun Forecast.toCurrentForecast(timeMs: Long): CurrentForecast? {
    // The comparison is strict, so with entries at 10:00 and 11:00 and timeMs at 10:00, the 11:00
    // entry is chosen. "First" means list order, since filter keeps the order.
    val nextForecasts = hourly.filter {
        it.timeMs > timeMs
    }
    return if (nextForecasts.isEmpty()) {
        null
    } else {
        val current = nextForecasts.first()
        // UV comes from the first daily entry whatever its time. An empty daily list gives a null
        // uv.
        val uv = daily.firstOrNull()
        CurrentForecast(
            city,
            current.state,
            current.legend,
            current.temperature,
            current.humidity,
            current.wind,
            uv?.uv
        )
    }
}
