/*
 * Builds the use-case bundle for the concept search view model, resolving each dependency from the
 * Koin scope passed in at call time.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptSearchUseCasesFactory : (Scope, ParametersHolder) -> ConceptSearchViewModel.UseCases {
  /**
   * Each get() takes its type from its named parameter, so a missing Koin binding throws when this
   * runs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = ConceptSearchViewModel.UseCases(
    conceptSearchUseCase = scope.get(),
    toggleFavoriteUseCase = scope.get(),
    trackClickUseCase = scope.get(),
    networkAvailableUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    trackFavoriteShowsUseCase = scope.get()
  )
}
