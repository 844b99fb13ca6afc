/*
 * Supplies the use cases for EpisodesViewModel. The object's function type is what Koin expects
 * for a definition, so it can be registered directly without a lambda. Koin then invokes it each
 * time a UseCases instance is requested.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.actuality.usecase.NewEpisodesUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create EpisodesViewModel use cases from Koin
 */
object EpisodesUseCasesFactory : (Scope, ParametersHolder) -> EpisodesViewModel.UseCases {
    /**
     * Each scope.get resolves one dependency by its class type. A new UseCases holder is created
     * on every call, and the four resolved values fill its constructor in order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpisodesViewModel.UseCases =
        EpisodesViewModel.UseCases(
            scope.get<PlayerPlaylistUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<NewEpisodesUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
