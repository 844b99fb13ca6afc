/*
 * Koin factory that builds a WidgetArticlesUseCase from the DepartmentRepository and
 * ArticleListRepository bound unqualified in the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.WidgetArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WidgetArticlesUseCaseFactory : Function2<Scope, ParametersHolder,
    WidgetArticlesUseCase> {
  /**
   * DepartmentRepository goes first to match the constructor's positional order.
   * ArticleListRepository is the same binding type that WeatherArticlesUseCaseFactory resolves,
   * and caller parameters are not forwarded.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      WidgetArticlesUseCase(
          scope.get<DepartmentRepository>(
              qualifier = null,
              parameters = null
          ),
          scope.get<ArticleListRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
