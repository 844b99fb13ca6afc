/*
 * Builds the use-case bundle for the favorites view model from the Koin scope it is given.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its type matches the shape Koin uses for a definition, so the object itself can serve as that
 * definition.
 */
internal object FavoritesUseCasesFactory : (Scope, ParametersHolder) -> FavoritesViewModel.UseCases {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = FavoritesViewModel.UseCases(
    hasFavoritesUseCase = scope.get(),
    listFavoritesConceptUseCase = scope.get(),
    toggleFavoriteUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    networkAvailableUseCase = scope.get()
  )
}
