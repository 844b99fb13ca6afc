/*
 * Builds the home view model as a Koin definition. The app zone provenance and coroutine scope
 * come from the caller's parameters, and everything else, including drawable resources, live
 * strings and the dispatcher provider, comes from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel {
    /**
     * Both call-site values are looked up by type, so their order in the parameter list does not
     * matter; unlike the detail screens no id is read here, so any String passed is ignored.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): HomeViewModel =
        HomeViewModel(
            appZoneProvenance = parameter.getOrNull<AppZoneProvenance>(AppZoneProvenance::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${AppZoneProvenance::class.getFullName()}'"
                ),
            scope = parameter.getOrNull<CoroutineScope>(CoroutineScope::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${CoroutineScope::class.getFullName()}'"
                ),
            useCases = scope.get(),
            homeScreenMapper = scope.get(),
            iciAlertDialogPropertyMapper = scope.get(),
            mainNavigator = scope.get(),
            actionHandler = scope.get(),
            playerStateProvider = scope.get(),
            timberProvider = scope.get(),
            liveMetadataLogProvider = scope.get(),
            drawableResources = scope.get(),
            homeLiveStrings = scope.get(),
            dispatcherProvider = scope.get(),
        )
}
