/*
 * Finds the selected department's city and asks the weather repository for the forecast at that
 * city's coordinates and name, returning null when no department is selected.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherDto

import javax.inject.Inject

class GetCurrentWeatherUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository,
    private val departmentRepository: DepartmentRepository
) {

    fun exec(): WeatherDto? {
        // Returns null before any weather lookup when no department is selected.
        val selectedDepartment = departmentRepository.selected() ?: return null
        val selectedCity = departmentRepository.city(selectedDepartment.code)
        return weatherRepository.currentPositionForecast(
            selectedCity.latitude,
            selectedCity.longitude,
            selectedCity.name
        )
    }
}
