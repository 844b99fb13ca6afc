/*
 * Creates a StandbyTimeUseCase over the scope's StandbyRepository, while
 * StandbyCompletedUseCaseDefinition wires its sibling to PlayerProvider instead.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StandbyTimeUseCaseDefinition : Function2<Scope, ParametersHolder, StandbyTimeUseCase> {
  /**
   * Lookup parameters are never read, and only the default repository binding is used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): StandbyTimeUseCase {
      return StandbyTimeUseCase(
    		scope.get(StandbyRepository::class, null, null)
      )
    }
}
