/*
 * Builds a ProgramGridUseCase for Koin from the ProgramRepository and StationRepository available
 * in the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.program.ProgramRepository
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramGridUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramGridUseCaseDefinition : Function2<Scope, ParametersHolder, ProgramGridUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProgramGridUseCase {
        // Both lookups are by type. If either type is unregistered, Koin throws before the
        // constructor runs.
        return ProgramGridUseCase(
            scope.get<ProgramRepository>(),
            scope.get<StationRepository>(),
        )
    }
}
