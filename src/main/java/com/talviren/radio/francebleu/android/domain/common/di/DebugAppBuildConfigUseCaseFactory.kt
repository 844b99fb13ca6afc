/*
 * Creates a DebugAppBuildConfigUseCase backed by the AppConfigRepository resolved from the calling
 * Koin scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DebugAppBuildConfigUseCaseFactory : (Scope, ParametersHolder) -> DebugAppBuildConfigUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): DebugAppBuildConfigUseCase {
        // The repository is fetched each time invoke runs, so this factory holds no state of its
        // own.
        return DebugAppBuildConfigUseCase(scope.get<AppConfigRepository>())
    }
}
