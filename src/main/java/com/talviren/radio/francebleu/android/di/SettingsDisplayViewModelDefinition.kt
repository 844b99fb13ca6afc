/*
 * Koin definition producing the display settings view model. Unlike the factories that read only
 * the scope, it needs a CoroutineScope that the caller passes through the parameters holder, and
 * it looks up every other collaborator in the Koin scope: use cases, dispatcher provider, screen
 * mapper and action handler. The parameter is read first, so a missing coroutine scope stops
 * creation before any scope lookup runs. A missing binding instead fails at its own get call.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SetAppThemeUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ThemeSelectedUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.settingsdisplay.SettingsDisplayScreenMapper
import com.talviren.radio.francebleu.android.present.screen.settingsdisplay.SettingsDisplayViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Koin definition that builds a SettingsDisplayViewModel. It takes dependencies from the scope and
 * the coroutine scope from the caller's parameters.
 */
internal object SettingsDisplayViewModelDefinition : Function2<Scope, ParametersHolder, SettingsDisplayViewModel> {

    /**
     * The object keeps no fields, so one instance serves every resolution. Each invoke still
     * returns a new view model bound to the coroutine scope of that particular caller.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsDisplayViewModel {
        // The coroutine scope comes from the call parameters, not the container, so each caller
        // must pass one. If it is absent, creation fails with DefinitionParameterException instead
        // of getting a null scope.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        // Each dependency is resolved with no qualifier and no parameters. A type without a
        // definition in this scope makes creation fail.
        return SettingsDisplayViewModel(
            scope = viewModelScope,
            themeSelectedUseCase = scope.get<ThemeSelectedUseCase>(ThemeSelectedUseCase::class, null, null),
            setAppThemeUseCase = scope.get<SetAppThemeUseCase>(SetAppThemeUseCase::class, null, null),
            trackScreenUseCase = scope.get<TrackScreenUseCase>(TrackScreenUseCase::class, null, null),
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            displaySettingsUiMapper = scope.get<SettingsDisplayScreenMapper>(SettingsDisplayScreenMapper::class, null, null),
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
        )
    }
}
