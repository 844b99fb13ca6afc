/*
 * Creates a HasVideoLiveUseCase for Koin from two dependencies obtained from the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.live.usecase.HasVideoLiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the HasVideoLiveUseCase instance to the Koin module.
 */
internal object HasVideoLiveUseCaseDefinition :
    Function2<Scope, ParametersHolder, HasVideoLiveUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HasVideoLiveUseCase {
        // Both scope.get() calls take their types from the constructor, so bindings of those types
        // must exist in scope.
        return HasVideoLiveUseCase(
            scope.get(),
            scope.get()
        )
    }
}
