/*
 * Creates a ToggleFavoriteUseCase, from the concept use case package, wired to the
 * FavoriteRepository resolved out of the Koin scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleFavoriteUseCaseFactory : (Scope, ParametersHolder) -> ToggleFavoriteUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): ToggleFavoriteUseCase {
        // The repository is looked up by type when invoke runs, so a missing FavoriteRepository
        // definition surfaces only when this use case is requested.
        return ToggleFavoriteUseCase(scope.get<FavoriteRepository>())
    }
}
