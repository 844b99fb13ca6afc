/*
 * Supplies Koin with a CrashlyticsAdsDisplayedUseCase wired to the crash reporting repository
 * taken from the calling scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object's function type lines up with the lambda Koin takes as a definition, so the object
 * can be passed wherever that lambda is expected.
 */
internal object CrashlyticsAdsDisplayedUseCaseFactory : (Scope, ParametersHolder) -> CrashlyticsAdsDisplayedUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): CrashlyticsAdsDisplayedUseCase {
        return CrashlyticsAdsDisplayedUseCase(scope.get<CrashlyticsRepository>())
    }
}
