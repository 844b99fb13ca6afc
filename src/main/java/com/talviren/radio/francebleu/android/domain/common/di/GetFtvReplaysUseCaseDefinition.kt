/*
 * Gives Koin a GetFtvReplaysUseCase whose two collaborators are pulled from the scope performing
 * the resolution.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplaysUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the GetFtvReplaysUseCase instance to the Koin module.
 */
internal object GetFtvReplaysUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetFtvReplaysUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFtvReplaysUseCase {
        // A new instance is built on every invoke call; whether Koin shares it depends on how the
        // module registers this definition.
        return GetFtvReplaysUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
