/*
 * Builds a PlayerIsPlayingLiveUseCase for Koin from the StationRepository and PlayerProvider in
 * the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerIsPlayingLiveUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerIsPlayingLiveUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerIsPlayingLiveUseCase {
        // PlayerLiveUseCaseDefinition also asks the scope for this use case, so this type must be
        // resolvable there.
        return PlayerIsPlayingLiveUseCase(
            scope.get<StationRepository>(),
            scope.get<PlayerProvider>(),
        )
    }
}
