/*
 * Supplies Koin with a SettingsUseCase that needs four repositories and two providers, all
 * resolved from the requesting scope, while the parameters holder goes unused.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUseCaseDefinition : (Scope, ParametersHolder) -> SettingsUseCase {

    /**
     * All six lookups must succeed, so every binding, including TrafficInfoRepository and
     * AppConfigRepository, has to be registered before this is resolved. Arguments are positional
     * and must keep the order of the SettingsUseCase constructor, and the trailing comma is only
     * syntax.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SettingsUseCase(
            scope.get<DepartmentRepository>(),
            scope.get<SharedPreferencesProvider>(),
            scope.get<RemoteConfigRepository>(),
            scope.get<AppConfigRepository>(),
            scope.get<TrafficInfoRepository>(),
            scope.get<SettingsDeviceProvider>(),
        )
}
