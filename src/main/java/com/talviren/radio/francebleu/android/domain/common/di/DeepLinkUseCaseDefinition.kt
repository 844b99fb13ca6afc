/*
 * Builds a DeepLinkUseCase for Koin. The object has the Function2<Scope, ParametersHolder, T>
 * shape that Koin accepts as a definition, and each invoke resolves the deep-link repository and
 * the crash-reporting app-start use case from the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkUseCaseDefinition : Function2<Scope, ParametersHolder, DeepLinkUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): DeepLinkUseCase {
        return DeepLinkUseCase(
            scope.get<DeeplinkRepository>(),
            scope.get<CrashlyticsAppStartChangeUseCase>(),
        )
    }
}
