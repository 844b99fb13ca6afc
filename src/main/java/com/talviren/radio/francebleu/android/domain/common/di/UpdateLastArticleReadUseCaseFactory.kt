/*
 * Koin factory that builds an UpdateLastArticleReadUseCase around the unqualified
 * CrashlyticsRepository in the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateLastArticleReadUseCaseFactory : Function2<Scope, ParametersHolder,
    UpdateLastArticleReadUseCase> {
  /**
   * The trailing comma after the single argument is legal Kotlin. The ParametersHolder is unused,
   * and a missing binding makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateLastArticleReadUseCase =
      UpdateLastArticleReadUseCase(
          scope.get<CrashlyticsRepository>(
              qualifier = null,
              parameters = null
          ),
      )
}
