/*
 * Koin definition that creates a DepartmentStationSelectionUseCase whose only dependency is the
 * DepartmentRepository taken from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepartmentStationSelectionUseCaseDefinition :
    Function2<Scope, ParametersHolder, DepartmentStationSelectionUseCase> {
    /**
     * Nothing is cached here: each call constructs a fresh use case, and any reuse depends on how
     * Koin registers this definition.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): DepartmentStationSelectionUseCase {
        return DepartmentStationSelectionUseCase(
            scope.get<DepartmentRepository>(),
        )
    }
}
