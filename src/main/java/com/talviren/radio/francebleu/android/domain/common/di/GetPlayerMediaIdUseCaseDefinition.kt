/*
 * Koin definition that wraps the scope's PlayerProvider in a new GetPlayerMediaIdUseCase.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPlayerMediaIdUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetPlayerMediaIdUseCase> {
    /**
     * The ParametersHolder is ignored, so the provider always comes from the Koin graph rather
     * than from injection parameters.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): GetPlayerMediaIdUseCase {
        return GetPlayerMediaIdUseCase(
            scope.get<PlayerProvider>(),
        )
    }
}
