/*
 * Constructs a PlayerEmbedAudioUseCase for Koin from four values in the scope that runs the
 * definition: the player provider, the station and embed repositories, and the Timber logging
 * provider.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerEmbedAudioUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerEmbedAudioUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerEmbedAudioUseCase {
        // Each get resolves by type, so the four arguments are separate lookups. If any of them is
        // unregistered, Koin throws and no use case is built.
        return PlayerEmbedAudioUseCase(
            scope.get<PlayerProvider>(),
            scope.get<StationRepository>(),
            scope.get<EmbedRepository>(),
            scope.get<TimberProvider>(),
        )
    }
}
