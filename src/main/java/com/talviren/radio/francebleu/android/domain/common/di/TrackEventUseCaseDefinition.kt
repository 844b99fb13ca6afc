/*
 * Builds a TrackEventUseCase for Koin, backed by the AnalyticRepository resolved from the invoking
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [TrackEventUseCase].
 */
internal object TrackEventUseCaseDefinition : (Scope, ParametersHolder) -> TrackEventUseCase {
    /**
     * Runtime parameters are ignored. Koin's get throws when no AnalyticRepository definition is
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackEventUseCase =
        TrackEventUseCase(scope.get<AnalyticRepository>())
}
