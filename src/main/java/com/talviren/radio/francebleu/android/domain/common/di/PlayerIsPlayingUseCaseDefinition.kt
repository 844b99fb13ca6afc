/*
 * Builds a PlayerIsPlayingUseCase for Koin, wrapping only the PlayerProvider from the resolving
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerIsPlayingUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerIsPlayingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerIsPlayingUseCase {
        // Unlike the live variant, no StationRepository is passed here, and the parameters holder
        // is unused.
        return PlayerIsPlayingUseCase(
            scope.get<PlayerProvider>(),
        )
    }
}
