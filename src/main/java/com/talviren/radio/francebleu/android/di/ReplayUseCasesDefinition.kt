/*
 * Creates ReplayViewModel's use case bundle by pulling seven use cases from the Koin scope that
 * invoke receives and passing them to the UseCases constructor.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.replay.usecase.GetReplayUseCase
import com.talviren.radio.francebleu.android.domain.tolisten.GetToListenUseCase
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the two-argument function type lets the object stand wherever Koin takes a
 * definition lambda that produces ReplayViewModel.UseCases.
 */
internal object ReplayUseCasesDefinition : (Scope, ParametersHolder) -> ReplayViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplayViewModel.UseCases {
        // The tracking, network and pull-to-refresh use cases here also appear in other bundles,
        // and whether those bundles share instances depends on each use case's own Koin
        // registration.
        return ReplayViewModel.UseCases(
            scope.get<PlayerPlaylistUseCase>(),
            scope.get<GetReplayUseCase>(),
            scope.get<GetToListenUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<TrackEventUseCase>(),
            scope.get<SetNeedDisplayInfoPullToRefreshUseCase>()
        )
    }
}
