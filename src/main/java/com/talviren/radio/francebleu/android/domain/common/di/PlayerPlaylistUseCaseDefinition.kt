/*
 * Builds a PlayerPlaylistUseCase for Koin from the StationRepository and PlayerProvider held in
 * the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerPlaylistUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerPlaylistUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerPlaylistUseCase {
        // The station repository comes first, as the constructor expects. Parameters passed at
        // injection time are dropped.
        return PlayerPlaylistUseCase(
            scope.get<StationRepository>(),
            scope.get<PlayerProvider>(),
        )
    }
}
