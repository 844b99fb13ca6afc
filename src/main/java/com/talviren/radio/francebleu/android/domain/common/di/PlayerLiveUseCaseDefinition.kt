/*
 * Builds a PlayerLiveUseCase for Koin from five scope lookups: the player and Timber providers,
 * the live and station repositories, and a PlayerIsPlayingLiveUseCase.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerLiveUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerLiveUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerLiveUseCase {
        // The use case dependency is itself resolved through Koin. Building this one therefore
        // first resolves PlayerIsPlayingLiveUseCase and its own dependencies, and any missing one
        // fails the whole lookup.
        return PlayerLiveUseCase(
            scope.get<PlayerProvider>(),
            scope.get<PlayerIsPlayingLiveUseCase>(),
            scope.get<TimberProvider>(),
            scope.get<LiveRepository>(),
            scope.get<StationRepository>(),
        )
    }
}
