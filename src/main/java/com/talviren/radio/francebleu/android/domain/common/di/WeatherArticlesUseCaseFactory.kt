/*
 * Koin factory that assembles a WeatherArticlesUseCase from two use cases and two repositories,
 * all resolved unqualified from the given scope in constructor order. If
 * WeatherLocationUseCaseFactory serves the first lookup, a DepartmentRepository and a
 * MunicipalityRepository must also be in scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.WeatherArticlesUseCase
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherArticlesUseCaseFactory : Function2<Scope, ParametersHolder, WeatherArticlesUseCase> {
  /**
   * Each argument is matched by position, so the four lookups must stay in the constructor's
   * order. The ParametersHolder is ignored throughout.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherArticlesUseCase =
      WeatherArticlesUseCase(
          scope.get<WeatherLocationUseCase>(
              qualifier = null,
              parameters = null
          ),
          scope.get<CurrentWeatherUseCase>(
              qualifier = null,
              parameters = null
          ),
          scope.get<ArticleListRepository>(
              qualifier = null,
              parameters = null
          ),
          scope.get<NextRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
