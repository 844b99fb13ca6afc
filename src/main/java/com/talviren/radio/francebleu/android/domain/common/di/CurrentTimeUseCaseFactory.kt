/*
 * Koin factory that builds a CurrentTimeUseCase around the TimeRepository resolved from the given
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.time.usecase.CurrentTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentTimeUseCaseFactory : Function2<Scope, ParametersHolder, CurrentTimeUseCase> {
  /**
   * The ParametersHolder is ignored, and the lookup takes the unqualified TimeRepository binding.
   * If no such binding is registered, get throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentTimeUseCase =
      CurrentTimeUseCase(
          scope.get<TimeRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
