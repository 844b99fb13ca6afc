/*
 * Builds an AppWidgetInstallUseCase for Koin, taking its one DeviceRepository dependency from the
 * scope that invokes the definition.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.usecase.AppWidgetInstallUseCase
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppWidgetInstallUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, AppWidgetInstallUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AppWidgetInstallUseCase {
        // scope.get looks up DeviceRepository in the Koin graph at call time and throws if no
        // definition for that type is registered.
        return AppWidgetInstallUseCase(scope.get<DeviceRepository>())
    }
}
