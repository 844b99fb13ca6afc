/*
 * Creates an ApplicationUpdateUseCase for Koin, resolving its four constructor dependencies from
 * the given scope and ignoring any passed parameters.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.update.usecase.ApplicationUpdateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the ApplicationUpdateUseCase instance to the Koin module.
 */
internal object ApplicationUpdateUseCaseDefinition :
    Function2<Scope, ParametersHolder, ApplicationUpdateUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationUpdateUseCase {
        // Each scope.get() infers its type from the constructor parameter at the same position, so
        // each slot needs a binding of that type in scope.
        return ApplicationUpdateUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
