/*
 * Koin definition that assembles a DepartmentSearchUseCase from the department and region
 * repositories found in the calling scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.region.RegionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepartmentSearchUseCaseDefinition : Function2<Scope, ParametersHolder, DepartmentSearchUseCase> {
    /**
     * The ParametersHolder is ignored, so any parameters passed at injection time have no effect
     * on the built instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): DepartmentSearchUseCase {
        return DepartmentSearchUseCase(
            scope.get<DepartmentRepository>(),
            scope.get<RegionRepository>(),
        )
    }
}
