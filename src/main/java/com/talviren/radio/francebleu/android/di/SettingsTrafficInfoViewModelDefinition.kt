/*
 * Koin factory that builds SettingsTrafficInfoViewModel from a CoroutineScope supplied by the
 * caller plus four dependencies resolved from the Koin scope. Callers must pass the coroutine
 * scope as a parameter when requesting the view model.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoScreenMapper
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object SettingsTrafficInfoViewModelDefinition : Function2<Scope, ParametersHolder, SettingsTrafficInfoViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsTrafficInfoViewModel {
        // The scope is found by type rather than by position, so it may sit anywhere among the
        // parameters. If it is absent, the factory fails at once with the fully qualified type
        // name.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        return SettingsTrafficInfoViewModel(
            scope = viewModelScope,
            trafficInfoScreenMapper = scope.get<SettingsTrafficInfoScreenMapper>(SettingsTrafficInfoScreenMapper::class, null, null),
            useCases = scope.get<SettingsTrafficInfoViewModel.UseCases>(SettingsTrafficInfoViewModel.UseCases::class, null, null),
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
        )
    }
}
