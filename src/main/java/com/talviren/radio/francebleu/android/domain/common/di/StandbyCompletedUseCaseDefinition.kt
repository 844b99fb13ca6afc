/*
 * Provides a StandbyCompletedUseCase that depends on the scope's PlayerProvider rather than on a
 * repository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyCompletedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StandbyCompletedUseCaseDefinition : Function2<Scope, ParametersHolder, StandbyCompletedUseCase> {
  /**
   * The provider is resolved with no qualifier or parameters, so the incoming holder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): StandbyCompletedUseCase {
      return StandbyCompletedUseCase(
    		scope.get(PlayerProvider::class, null, null)
      )
    }
}
