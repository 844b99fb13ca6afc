/*
 * Creates a NeedDisplayOnboardingUseCase for Koin from the department and station repositories
 * held in the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NeedDisplayOnboardingUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NeedDisplayOnboardingUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NeedDisplayOnboardingUseCase {
        // DepartmentRepository comes before StationRepository here, the reverse of
        // HomeLiveUseCaseDefinition, so the order must follow this constructor and not be copied
        // from elsewhere.
        return NeedDisplayOnboardingUseCase(
            scope.get<DepartmentRepository>(),
            scope.get<StationRepository>()
        )
    }
}
