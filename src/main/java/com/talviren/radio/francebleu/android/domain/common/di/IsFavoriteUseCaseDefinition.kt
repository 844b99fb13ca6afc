/*
 * Koin definition that builds an IsFavoriteUseCase from the FavoriteRepository found in the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFavoriteUseCaseDefinition : Function2<Scope, ParametersHolder, IsFavoriteUseCase> {
    /**
     * No injection parameters are read, so every call depends only on the scope's bindings.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): IsFavoriteUseCase {
        return IsFavoriteUseCase(
            scope.get<FavoriteRepository>(),
        )
    }
}
