/*
 * Gives Koin a ListAntennaUseCase built around one dependency fetched from the current scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.antenna.ListAntennaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the ListAntennaUseCase instance to the Koin module.
 */
internal object ListAntennaUseCaseDefinition :
    Function2<Scope, ParametersHolder, ListAntennaUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ListAntennaUseCase {
        // A missing binding for the constructor's parameter type makes this lookup throw inside
        // Koin.
        return ListAntennaUseCase(
            scope.get(),
        )
    }
}
