/*
 * Supplies an ApplyCurrentThemeUseCase to Koin, taking both providers it needs from the resolving
 * scope. Because it is a Function2 over Scope and ParametersHolder, it fits where a Koin
 * definition lambda goes.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.usecase.ApplyCurrentThemeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyCurrentThemeUseCaseDefinition : Function2<Scope, ParametersHolder, ApplyCurrentThemeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplyCurrentThemeUseCase {
        // The arguments follow the constructor's order. If a provider is missing from the scope,
        // get throws and nothing is built.
        return ApplyCurrentThemeUseCase(
            scope.get<SettingsDeviceProvider>(),
            scope.get<SharedPreferencesProvider>(),
        )
    }
}
