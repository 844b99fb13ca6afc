/*
 * Koin factory that builds a WeatherLocationUseCase from the scope's unqualified
 * DepartmentRepository and MunicipalityRepository. WeatherArticlesUseCaseFactory requests this use
 * case by type.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherLocationUseCaseFactory : Function2<Scope, ParametersHolder, WeatherLocationUseCase> {
  /**
   * Both repositories are looked up on every invoke in argument order, and a missing binding for
   * either makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherLocationUseCase =
      WeatherLocationUseCase(
          scope.get<DepartmentRepository>(
              qualifier = null,
              parameters = null
          ),
          scope.get<MunicipalityRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
