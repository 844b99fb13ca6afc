/*
 * Creates the view model for one web radio's detail screen for Koin. Two values come from the
 * caller's parameters: the coroutine scope the view model runs in and the web radio's id as a
 * String. Seven more are resolved from the container. If either parameter is missing, creation
 * stops with an exception.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailScreenMapper
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object WebRadioDetailViewModelDefinition : Function2<Scope, ParametersHolder, WebRadioDetailViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): WebRadioDetailViewModel {
        // Each parameter is looked up by its type rather than its position, so the caller may pass
        // the scope and the id in either order.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        // A missing id throws a DefinitionParameterException naming the full String type, rather
        // than falling back to a default id.
        val webRadioId = params.getOrNull<String>(String::class)
            ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'")
        // The id goes to the webRadioIdArg argument, and all other dependencies are resolved
        // unqualified from the scope.
        return WebRadioDetailViewModel(
            scope = viewModelScope,
            webRadioIdArg = webRadioId,
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            webRadioDetailScreenMapper = scope.get<WebRadioDetailScreenMapper>(WebRadioDetailScreenMapper::class, null, null),
            useCases = scope.get<WebRadioDetailViewModel.UseCases>(WebRadioDetailViewModel.UseCases::class, null, null),
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
            timberProvider = scope.get<TimberProvider>(TimberProvider::class, null, null),
            homeLiveStrings = scope.get<StringResources.HomeLiveStrings>(StringResources.HomeLiveStrings::class, null, null),
            playerStateProvider = scope.get<PlayerStateProvider>(PlayerStateProvider::class, null, null),
        )
    }
}
