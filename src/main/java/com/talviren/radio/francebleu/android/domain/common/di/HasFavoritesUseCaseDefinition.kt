/*
 * Koin definition that builds a HasFavoritesUseCase on top of the FavoriteRepository resolved from
 * the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.usecase.HasFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HasFavoritesUseCaseDefinition :
    Function2<Scope, ParametersHolder, HasFavoritesUseCase> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): HasFavoritesUseCase {
        // IsFavoriteUseCaseDefinition resolves the same FavoriteRepository type. Whether both use
        // cases receive one shared instance depends on how that repository is registered.
        return HasFavoritesUseCase(
            scope.get<FavoriteRepository>(),
        )
    }
}
