/*
 * Builds an AlarmsUseCase for Koin by resolving its one dependency, a SettingsDeviceProvider, from
 * the scope the factory is invoked with.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmsUseCaseFactory : (Scope, ParametersHolder) -> AlarmsUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): AlarmsUseCase {
        // Resolution fails if no SettingsDeviceProvider definition is registered in the scope.
        return AlarmsUseCase(scope.get<SettingsDeviceProvider>())
    }
}
