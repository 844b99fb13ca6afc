/*
 * Produces StationsViewModel.UseCases for Koin by resolving the four use cases from the scope it
 * is invoked with and passing them to the holder's constructor.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.ListStationsUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.SearchStationsUseCase
import com.talviren.radio.francebleu.android.present.screen.stations.StationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create StationsViewModel use cases from Koin
 */
object StationsUseCasesFactory : (Scope, ParametersHolder) -> StationsViewModel.UseCases {
    /**
     * A new holder is built on each invocation. The arguments are positional, so this order is
     * bound to the UseCases constructor, and resolution fails here if any of the four types has no
     * definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StationsViewModel.UseCases =
        StationsViewModel.UseCases(
            scope.get<ListStationsUseCase>(),
            scope.get<PlayerLiveUseCase>(),
            scope.get<SearchStationsUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
