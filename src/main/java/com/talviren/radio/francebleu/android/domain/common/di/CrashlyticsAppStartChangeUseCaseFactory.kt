/*
 * Provides a CrashlyticsAppStartChangeUseCase built around the CrashlyticsRepository resolved from
 * the Koin scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashlyticsAppStartChangeUseCaseFactory : (Scope, ParametersHolder) -> CrashlyticsAppStartChangeUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): CrashlyticsAppStartChangeUseCase {
        // A new use case object is constructed on each invoke. Whether it is shared between
        // callers depends on how the factory is registered.
        return CrashlyticsAppStartChangeUseCase(scope.get<CrashlyticsRepository>())
    }
}
