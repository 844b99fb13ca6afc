/*
 * Koin definition that produces a DepartmentSelectionUseCase wired to six repositories: analytics,
 * department, crash reporting, region, next and municipality. All six are resolved from the scope
 * on each invoke.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.region.RegionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepartmentSelectionUseCaseDefinition : Function2<Scope, ParametersHolder, DepartmentSelectionUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): DepartmentSelectionUseCase {
        // Arguments are positional and must follow the constructor's parameter order. Because the
        // six types differ, a wrong order fails to compile instead of swapping dependencies. Any
        // type missing from the Koin graph makes scope.get throw here.
        return DepartmentSelectionUseCase(
            scope.get<AnalyticRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<CrashlyticsRepository>(),
            scope.get<RegionRepository>(),
            scope.get<NextRepository>(),
            scope.get<MunicipalityRepository>(),
        )
    }
}
