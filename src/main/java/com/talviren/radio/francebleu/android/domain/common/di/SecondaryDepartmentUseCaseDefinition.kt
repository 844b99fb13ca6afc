/*
 * Supplies Koin with a SecondaryDepartmentUseCase built on the DepartmentRepository resolved from
 * the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.SecondaryDepartmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondaryDepartmentUseCaseDefinition :
    (Scope, ParametersHolder) -> SecondaryDepartmentUseCase {
    /**
     * The same DepartmentRepository binding also feeds SettingsUseCase, so both use cases see
     * whatever instance it provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SecondaryDepartmentUseCase(
            scope.get<DepartmentRepository>()
        )
}
