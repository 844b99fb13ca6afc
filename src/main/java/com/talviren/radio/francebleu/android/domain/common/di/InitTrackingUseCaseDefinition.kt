/*
 * Constructs an InitTrackingUseCase for Koin from two dependencies resolved in the calling scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.InitTrackingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the InitTrackingUseCase instance to the Koin module.
 */
internal object InitTrackingUseCaseDefinition :
    Function2<Scope, ParametersHolder, InitTrackingUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitTrackingUseCase {
        // Each get infers its type from the matching constructor parameter; injection parameters
        // play no part.
        return InitTrackingUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
