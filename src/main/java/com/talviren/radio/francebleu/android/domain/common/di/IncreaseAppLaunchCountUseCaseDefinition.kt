/*
 * Supplies Koin with an IncreaseAppLaunchCountUseCase built from two dependencies taken from the
 * current scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the IncreaseAppLaunchCountUseCase instance to the Koin module.
 */
internal object IncreaseAppLaunchCountUseCaseDefinition :
    Function2<Scope, ParametersHolder, IncreaseAppLaunchCountUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IncreaseAppLaunchCountUseCase {
        // Koin throws from scope.get() if either dependency type has no definition, so both must
        // be registered.
        return IncreaseAppLaunchCountUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
