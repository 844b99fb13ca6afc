/*
 * Koin definition body for GetDepartmentStationsUseCase, wiring in the DepartmentRepository
 * resolved from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDepartmentStationsUseCaseFactory : Function2<Scope, ParametersHolder, GetDepartmentStationsUseCase> {
    /**
     * GetDepartmentUseCaseFactory asks for the same unqualified DepartmentRepository, so both use
     * cases receive whatever the scope returns for that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetDepartmentStationsUseCase(
        departmentRepository = scope.get<DepartmentRepository>(qualifier = null, parameters = null),
    )
}
