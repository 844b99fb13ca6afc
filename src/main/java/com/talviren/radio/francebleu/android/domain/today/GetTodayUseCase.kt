/*
 * Builds the Today summary from the weather location, the selected department, the current
 * forecast, the current time and today's ephemeris. The location and department are read first,
 * and a missing department stops everything with a DataException before any forecast is requested.
 * A failed forecast does not stop the build: its Result becomes a null weather. The city name and
 * biome come from the same location that was used for the forecast.
 */
package com.talviren.radio.francebleu.android.domain.today

import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.time.usecase.CurrentTimeUseCase
import com.talviren.radio.francebleu.android.domain.today.model.Today
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import java.io.IOException

class GetTodayUseCase(
    private val weatherLocationUseCase: WeatherLocationUseCase,
    private val currentWeatherUseCase: CurrentWeatherUseCase,
    private val currentTimeUseCase: CurrentTimeUseCase,
    private val departmentSelectedUseCase: DepartmentSelectedUseCase,
    private val getTodayEphemerisUseCase: GetTodayEphemerisUseCase,
) {
    /**
     * Kotlin does not check exceptions, so this annotation only tells Java callers that
     * DataException or IOException may escape.
     */
    @Throws(DataException::class, IOException::class)
    operator fun invoke(): Today {
        val currentLocation = weatherLocationUseCase.exec()
        val currentDepartment = departmentSelectedUseCase.exec()

        if (currentDepartment == null) {
            throw DataException("Department not selected")

        }

        return Today(
            weather = currentWeatherUseCase.requestForecast(currentLocation).getOrNull(),
            time = currentTimeUseCase.exec(),
            departmentName = currentDepartment.name,
            ephemeris = getTodayEphemerisUseCase.exec(),
            cityName = currentLocation.name,
            biome = currentLocation.biome,
        )
    }
}
