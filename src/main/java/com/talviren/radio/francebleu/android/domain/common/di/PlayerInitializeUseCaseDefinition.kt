/*
 * Builds a PlayerInitializeUseCase for Koin; its only dependency, the PlayerProvider, comes from
 * the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerInitializeUseCaseDefinition : Function2<Scope, ParametersHolder, PlayerInitializeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerInitializeUseCase {
        // Each call of invoke creates a new use case, and parameters is ignored.
        return PlayerInitializeUseCase(
            scope.get<PlayerProvider>(),
        )
    }
}
