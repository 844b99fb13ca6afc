/*
 * Creates a GetDepartmentUseCase for Koin, handing it the DepartmentRepository from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDepartmentUseCaseFactory : Function2<Scope, ParametersHolder, GetDepartmentUseCase> {
    /**
     * Any injection parameters supplied when this use case is requested are dropped here, and the
     * repository lookup itself passes null parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetDepartmentUseCase(
        departmentRepository = scope.get<DepartmentRepository>(qualifier = null, parameters = null),
    )
}
