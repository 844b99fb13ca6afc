/*
 * Supplies Koin with a ConsolidateFtvReplayDetailsUseCase built from one dependency looked up in
 * the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.ConsolidateFtvReplayDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the ConsolidateFtvReplayDetailsUseCase instance to the Koin module.
 */
internal object ConsolidateFtvReplayDetailsUseCaseDefinition :
    Function2<Scope, ParametersHolder, ConsolidateFtvReplayDetailsUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ConsolidateFtvReplayDetailsUseCase {
        // The parameters holder goes unused, so values passed at injection time never reach this
        // use case.
        return ConsolidateFtvReplayDetailsUseCase(scope.get())
    }
}
