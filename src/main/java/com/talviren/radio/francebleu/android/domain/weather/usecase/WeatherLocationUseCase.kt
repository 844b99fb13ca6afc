/*
 * Chooses the location used for weather forecasts. A selected municipality wins, and it is given
 * the biome of its own department. Otherwise the selected department is used, and a DataException
 * is thrown when neither is selected.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.weather.mapper.toWeatherLocation
import com.talviren.radio.francebleu.android.domain.weather.model.WeatherLocation

/**
 * @return Weather location for weather forecast
 * @throws DataException if both municipality and department are not selected
 */
class WeatherLocationUseCase(
    private val departmentRepository: DepartmentRepository,
    private val municipalityRepository: MunicipalityRepository
) {
    fun exec(): WeatherLocation {
        municipalityRepository.selected()
            ?.let {
                // The early return means the department selection is read only when no
                // municipality is selected.
                return it.toWeatherLocation(
                    departmentRepository.get(it.department).biome
                )
            }

        val selectedDepartment = departmentRepository.selected()
            ?: throw DataException("Department not selected")
        return selectedDepartment.toWeatherLocation()
    }
}
