/*
 * Koin definition that builds a FoldersUseCase from the folders repository and the next repository
 * looked up in the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.folders.FoldersRepository
import com.talviren.radio.francebleu.android.domain.folders.usecase.FoldersUseCase
import com.talviren.radio.francebleu.android.domain.next.NextRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FoldersUseCaseDefinition : Function2<Scope, ParametersHolder, FoldersUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): FoldersUseCase {
        // Dependencies come only from the scope, so callers cannot substitute them through
        // injection parameters.
        return FoldersUseCase(
            scope.get<FoldersRepository>(),
            scope.get<NextRepository>(),
        )
    }
}
