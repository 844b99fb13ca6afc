/*
 * Creates a CurrentWeatherUseCase for Koin from the scope's WeatherRepository and TimeRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentWeatherUseCaseDefinition : Function2<Scope, ParametersHolder, CurrentWeatherUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentWeatherUseCase {
      // A new instance is built on each call, but whether Koin reuses it depends on how this
      // definition is registered. Resolution fails if either repository has no unqualified
      // binding.
      return CurrentWeatherUseCase(
    		scope.get(WeatherRepository::class, null, null),
    		scope.get(TimeRepository::class, null, null)
      )
    }
}
