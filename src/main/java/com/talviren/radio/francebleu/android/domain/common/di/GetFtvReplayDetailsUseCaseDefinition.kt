/*
 * Constructs a GetFtvReplayDetailsUseCase for Koin from two dependencies fetched out of the
 * current scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplayDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the GetFtvReplayDetailsUseCase instance to the Koin module.
 */
internal object GetFtvReplayDetailsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetFtvReplayDetailsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFtvReplayDetailsUseCase {
        // Arguments are matched by position: each scope.get() resolves the type the constructor
        // declares at that slot.
        return GetFtvReplayDetailsUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
