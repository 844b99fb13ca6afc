/*
 * Builds three views of the repository's forecast for a location: the current conditions at the
 * time given by the time repository, the upcoming daily entries and the upcoming hourly entries.
 * Each public method passes through the shared request helper. That helper rejects a null location
 * and returns repository failures unchanged, so only a successful Forecast reaches the mapping
 * lambda for each view. Each view reads the clock once per call.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.weather.mapper.toCurrentForecast
import com.talviren.radio.francebleu.android.domain.weather.model.CurrentForecast
import com.talviren.radio.francebleu.android.domain.weather.model.DailyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.Forecast
import com.talviren.radio.francebleu.android.domain.weather.model.HourlyForecast
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation

/**
 * Get forecast for the selected localization
 */
class CurrentWeatherUseCase(
    private val weatherRepository: WeatherRepository,
    private val timeRepository: TimeRepository
) {
    companion object {
        private const val HOURLY_FORECAST_LIMIT = 24

        private const val DAILY_FORECAST_LIMIT = 7
    }

    /**
     * A null location becomes a DataException failure without calling the repository. Otherwise
     * the repository's Result is folded: a failure keeps its original exception, and a success is
     * passed to function, whose Result is returned as is.
     */
    private fun <T> request(location: WeatherLocation?, function: (Forecast) -> Result<T>) =
        location
            ?.let { weatherRepository.currentPositionForecast(it) }
            ?.fold(
                onSuccess = function,
                onFailure = { Result.failure(it) }
            )
            ?: Result.failure(DataException("No selected location"))

    /**
     * If toCurrentForecast returns null for the current time, the call fails with a DataException
     * reading "No available data".
     */
    fun requestForecast(location: WeatherLocation?): Result<CurrentForecast> =
        request(location) { forecast ->
            forecast.toCurrentForecast(
                timeRepository.getTimeInMs()
            )?.let {
                Result.success(it)
            } ?: Result.failure(DataException("No available data"))
        }

    fun requestDailyForecast(location: WeatherLocation?): Result<List<DailyForecast>> =
        request(location) { forecast ->
            val currentTime = timeRepository.getTimeInMs()
            // Only days strictly later than now are kept, and at most seven in list order; with
            // ten future days, the first seven remain.
            val filteredDailyForecast = forecast
                .daily
                .filter { it.timeMs > currentTime }
                .take(DAILY_FORECAST_LIMIT)
            Result.success(filteredDailyForecast)
        }

    fun requestHourlyForecast(location: WeatherLocation?): Result<List<HourlyForecast>> =
        request(location) { forecast ->
            val currentTime = timeRepository.getTimeInMs()
            // Entry 0 is dropped even if it lies in the future, as are entries not strictly after
            // now; at most 24 of the rest are returned.
            val filteredHourlyForecast = forecast
                .hourly
                .filterIndexed { index, hourlyForecast ->
                    // the first hourly entry is always skipped
                    index > 0 &&
                            hourlyForecast.timeMs > currentTime
                }
                .take(HOURLY_FORECAST_LIMIT)
            Result.success(filteredHourlyForecast)
        }
}
