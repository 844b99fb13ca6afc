/*
 * Assembles a GetHomeUseCase for Koin from seven dependencies, each fetched from the calling scope
 * by its constructor parameter type.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.home.usecase.GetHomeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the GetHomeUseCase instance to the Koin module.
 */
internal object GetHomeUseCaseDefinition : Function2<Scope, ParametersHolder, GetHomeUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetHomeUseCase {
        // If any of the seven types lacks a binding, Koin throws and no use case is created.
        return GetHomeUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
