/*
 * Builds a ThemeSelectedUseCase for Koin around the SharedPreferencesProvider resolved from the
 * invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.usecase.ThemeSelectedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ThemeSelectedUseCase].
 */
internal object ThemeSelectedUseCaseDefinition : (Scope, ParametersHolder) -> ThemeSelectedUseCase {
    /**
     * The ParametersHolder is not read. Koin's get throws when no SharedPreferencesProvider
     * definition is reachable, so that provider must be registered first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThemeSelectedUseCase =
        ThemeSelectedUseCase(scope.get<SharedPreferencesProvider>())
}
