/*
 * Creates the weather screen's view model for Koin. Its coroutine scope comes from the call's
 * parameters, while its action handler, use cases, screen mapper and dispatchers come from the
 * container. Callers must supply the coroutine scope when resolving, or creation fails.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherScreenMapper
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object WeatherViewModelDefinition : Function2<Scope, ParametersHolder, WeatherViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): WeatherViewModel {
        // The scope is looked up by type, not by position. When no CoroutineScope was passed, a
        // DefinitionParameterException naming the full type is thrown.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        // A null qualifier and null parameters mean each dependency must be registered without a
        // name.
        return WeatherViewModel(
            scope = viewModelScope,
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
            useCases = scope.get<WeatherViewModel.UseCases>(WeatherViewModel.UseCases::class, null, null),
            weatherScreenMapper = scope.get<WeatherScreenMapper>(WeatherScreenMapper::class, null, null),
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
        )
    }
}
