/*
 * Koin definition function that assembles GamesViewModel.UseCases from three use cases resolved in
 * the scope it is given.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GamesArticlesUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create GamesViewModel use cases from Koin
 */
object GamesUseCasesFactory : (Scope, ParametersHolder) -> GamesViewModel.UseCases {
    /**
     * Each get is typed by the class argument, so Koin looks up that exact type in the scope. The
     * resulting values go to the constructor in the same order they appear here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesViewModel.UseCases =
        GamesViewModel.UseCases(
            scope.get<GamesArticlesUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
