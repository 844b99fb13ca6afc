/*
 * Builds a TrackScreenUseCase for Koin around the AnalyticRepository resolved from the invoking
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [TrackScreenUseCase].
 */
internal object TrackScreenUseCaseDefinition : (Scope, ParametersHolder) -> TrackScreenUseCase {
    /**
     * Runtime parameters are unused. Koin's get throws if no AnalyticRepository definition is
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackScreenUseCase =
        TrackScreenUseCase(scope.get<AnalyticRepository>())
}
