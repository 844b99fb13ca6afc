/*
 * Builds a TrackFavoriteShowsUseCase for Koin from three repositories resolved from one scope:
 * analytics, concepts and favorites.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [TrackFavoriteShowsUseCase].
 */
internal object TrackFavoriteShowsUseCaseDefinition : (Scope, ParametersHolder) -> TrackFavoriteShowsUseCase {
    /**
     * The three arguments are positional, so their order must match the constructor's parameters.
     * The ParametersHolder is ignored, and any unresolvable repository makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackFavoriteShowsUseCase =
        TrackFavoriteShowsUseCase(
            scope.get<AnalyticRepository>(),
            scope.get<ConceptRepository>(),
            scope.get<FavoriteRepository>()
        )
}
