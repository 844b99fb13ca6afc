/*
 * Builds the programs view model's use-case bundle, joining program day and grid lookups with
 * player, tracking and network use cases resolved from Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramsUseCasesFactory : (Scope, ParametersHolder) -> ProgramsViewModel.UseCases {
  /**
   * Each get() infers its type from the named constructor parameter.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = ProgramsViewModel.UseCases(
    programDaysUseCase = scope.get(),
    programGridUseCase = scope.get(),
    playerExpressionUseCase = scope.get(),
    playerLiveUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    networkAvailableUseCase = scope.get()
  )
}
