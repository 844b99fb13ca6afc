/*
 * Builds a PlayerSeekToAodUseCase for Koin around the PlayerProvider from the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerSeekToAodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerSeekToAodUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerSeekToAodUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerSeekToAodUseCase {
        // Nothing passed through parameters reaches the use case. A missing PlayerProvider makes
        // get throw.
        return PlayerSeekToAodUseCase(
            scope.get<PlayerProvider>(),
        )
    }
}
