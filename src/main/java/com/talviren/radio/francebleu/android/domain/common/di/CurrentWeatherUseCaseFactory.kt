/*
 * Builds a CurrentWeatherUseCase from the weather and time repositories found in the Koin scope it
 * is called with.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentWeatherUseCaseFactory : (Scope, ParametersHolder) -> CurrentWeatherUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): CurrentWeatherUseCase {
        // The weather repository comes first and the time repository second, matching the
        // constructor's parameter order. Both are looked up by type.
        return CurrentWeatherUseCase(
            scope.get<WeatherRepository>(),
            scope.get<TimeRepository>(),
        )
    }
}
