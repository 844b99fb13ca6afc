/*
 * Creates a SettingsViewModel for Koin. It pairs the caller's CoroutineScope with the dispatcher
 * provider, screen mapper, alert-dialog mapper, use-case bundle and action handler from the scope.
 * The arguments follow the constructor's positional order, which differs from the other
 * definitions.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel = SettingsViewModel(
        parameters.get<CoroutineScope>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<SettingsScreenMapper>(),
        scope.get<IciAlertDialogPropertyMapper>(),
        scope.get<SettingsViewModel.UseCases>(),
        scope.get<ActionHandler>(),
    )
}
