/*
 * Koin definition that builds a ListFavoritesConceptUseCase from the favorite repository and the
 * concept repository, both resolved from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.usecase.ListFavoritesConceptUseCase
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListFavoritesConceptUseCaseDefinition :
    Function2<Scope, ParametersHolder, ListFavoritesConceptUseCase> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): ListFavoritesConceptUseCase {
        // Argument order must match the constructor, with favorites first and concepts second.
        // Because the two types differ, swapping them is a compile error rather than a silent
        // mix-up.
        return ListFavoritesConceptUseCase(
            scope.get<FavoriteRepository>(),
            scope.get<ConceptRepository>(),
        )
    }
}
