/*
 * Turns a parsed weather response into domain objects: one current-conditions snapshot plus a list
 * of daily forecasts. toWeatherDto reads the clock once and hands that moment to extractForecasts,
 * which picks the nearest hourly entry. The snapshot takes its UV index from the first daily
 * forecast, because hourly entries have no uv field. A missing list gives null, not an empty
 * result.
 */
package com.talviren.radio.francebleu.android.data.weather.mapper

import com.talviren.radio.francebleu.android.data.weather.model.WeatherEntity
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherCurrentDto
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherDto
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherForecastDto
import java.util.ArrayList
import java.util.Date

fun WeatherEntity.toWeatherDto(cityName: String): WeatherDto = WeatherDto(
    cityName,
    extractForecasts(Date().time),
    extractFutureForecasts()
)

/**
 * Null futureForecasts returns null. Otherwise each entry maps to one DTO in the same order,
 * keeping only the max temperature and dropping min.
 */
private fun WeatherEntity.extractFutureForecasts() = futureForecasts?.let { futureForecast ->
    ArrayList<WeatherForecastDto>(futureForecast.size).apply {
        for (forecast in futureForecast) {
            add(
                WeatherForecastDto(
                    forecast.time?.fromSecondsToMilliSeconds(),
                    forecast.temperature?.max,
                    forecast.weatherDescription?.icon,
                    forecast.weatherDescription?.description,
                    forecast.uv
                )
            )
        }
    }
}

// Picks the forecast whose time is closest to the given moment
fun WeatherEntity.extractForecasts(timeMillis: Long): WeatherCurrentDto? {
    // A null time counts as 0 ms, so that entry wins only if nothing is nearer. On a tie,
    // minByOrNull keeps the first entry. For example, with now = 10_000 ms and times of 8 s and 13
    // s, the distances are 2000 and 3000, so the 8 s entry is picked. An empty list falls through
    // to null.
    forecasts
        ?.asSequence()
        ?.minByOrNull { Math.abs(timeMillis - (it.time?.fromSecondsToMilliSeconds() ?: 0L)) }
        ?.let {
            // This return leaves extractForecasts itself from inside let, so the null at the end
            // is reached only when no forecast was found.
            return WeatherCurrentDto(
                it.temperature?.value,
                it.weatherDescription?.icon,
                it.weatherDescription?.description,
                it.humidity,
                it.wind?.speed,
                it.wind?.extractWindDirection(),
                futureForecasts?.firstOrNull()?.uv
            )
        }
    return null
}

/**
 * A direction of three characters or fewer, such as "NNE", is kept. Four or more characters gives
 * null.
 */
fun WeatherEntity.Wind.extractWindDirection(): String? = direction?.takeIf { it.length < 4 }
