/*
 * Builds a ProgramDaysUseCase for Koin.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramDaysUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramDaysUseCaseDefinition : Function2<Scope, ParametersHolder, ProgramDaysUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProgramDaysUseCase {
        // No dependency is resolved from the scope and parameters is ignored. Each invoke returns
        // a new instance.
        return ProgramDaysUseCase()
    }
}
