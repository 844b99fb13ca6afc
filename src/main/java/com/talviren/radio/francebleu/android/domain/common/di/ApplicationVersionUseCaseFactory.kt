/*
 * Builds an ApplicationVersionUseCase for Koin by resolving its only dependency, the
 * SettingsDeviceProvider, from the calling scope; the ParametersHolder passed in at injection time
 * is not used.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ApplicationVersionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationVersionUseCaseFactory : Function2<Scope, ParametersHolder, ApplicationVersionUseCase> {
    /**
     * The provider is looked up by type alone, with no qualifier, and Koin's get throws if no such
     * definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ApplicationVersionUseCase(
        settingsDeviceProvider = scope.get<SettingsDeviceProvider>(qualifier = null, parameters = null),
    )
}
