package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The department repository comes first, then the station repository, matching the constructor.
 * Both are resolved on each invoke, so if either is missing from the scope, resolution throws.
 */
internal object NeedDisplayOnboardingUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NeedDisplayOnboardingUseCase> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): NeedDisplayOnboardingUseCase {
        return NeedDisplayOnboardingUseCase(
            `$this$single`.get<DepartmentRepository>(),
            `$this$single`.get<StationRepository>()
        )
    }
}
