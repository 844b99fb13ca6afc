/*
 * Wires a DepartmentSelectedUseCase to the DepartmentRepository obtained from the Koin scope
 * passed to invoke.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepartmentSelectedUseCaseFactory : (Scope, ParametersHolder) -> DepartmentSelectedUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): DepartmentSelectedUseCase {
        // The lookup uses the type alone with no qualifier, so it picks up the scope's unqualified
        // DepartmentRepository definition.
        return DepartmentSelectedUseCase(scope.get<DepartmentRepository>())
    }
}
