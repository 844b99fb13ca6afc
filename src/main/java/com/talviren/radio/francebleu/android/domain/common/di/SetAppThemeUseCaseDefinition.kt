/*
 * Supplies Koin with a SetAppThemeUseCase built from the SettingsDeviceProvider and the
 * SharedPreferencesProvider, both resolved from the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.usecase.SetAppThemeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAppThemeUseCaseDefinition : (Scope, ParametersHolder) -> SetAppThemeUseCase {
    /**
     * Arguments are passed by position, so their order must match the use case constructor, and
     * resolution fails if either provider is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SetAppThemeUseCase(
            scope.get<SettingsDeviceProvider>(),
            scope.get<SharedPreferencesProvider>()
        )
}
