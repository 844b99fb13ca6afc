/*
 * Supplies Koin with a TrackPlayerErrorUseCase whose only dependency, the AnalyticRepository, is
 * resolved from the invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPlayerErrorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [TrackPlayerErrorUseCase].
 */
internal object TrackPlayerErrorUseCaseDefinition : (Scope, ParametersHolder) -> TrackPlayerErrorUseCase {
    /**
     * Injection-time parameters are not used. A reachable AnalyticRepository definition is
     * required, since Koin's get throws otherwise.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackPlayerErrorUseCase =
        TrackPlayerErrorUseCase(scope.get<AnalyticRepository>())
}
