/*
 * Wires GetTodayUseCase for Koin from five other use cases, covering weather location, current
 * weather, current time, the selected department and today's ephemeris, each resolved from the
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase
import com.talviren.radio.francebleu.android.domain.time.usecase.CurrentTimeUseCase
import com.talviren.radio.francebleu.android.domain.today.GetTodayUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTodayUseCaseFactory : Function2<Scope, ParametersHolder, GetTodayUseCase> {
    /**
     * It takes use cases only and no repository directly, so resolving it triggers their
     * definitions in argument order, and each of those resolves its own dependencies first; a
     * failure anywhere in that chain aborts this construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetTodayUseCase(
        weatherLocationUseCase = scope.get<WeatherLocationUseCase>(qualifier = null, parameters = null),
        currentWeatherUseCase = scope.get<CurrentWeatherUseCase>(qualifier = null, parameters = null),
        currentTimeUseCase = scope.get<CurrentTimeUseCase>(qualifier = null, parameters = null),
        departmentSelectedUseCase = scope.get<DepartmentSelectedUseCase>(qualifier = null, parameters = null),
        getTodayEphemerisUseCase = scope.get<GetTodayEphemerisUseCase>(qualifier = null, parameters = null),
    )
}
