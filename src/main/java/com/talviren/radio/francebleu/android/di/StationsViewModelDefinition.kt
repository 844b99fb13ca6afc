/*
 * Creates the stations screen's view model for Koin. It combines a coroutine scope supplied by the
 * caller with seven dependencies resolved from the container. The coroutine scope must arrive
 * through the parameters holder and everything else comes from the Koin scope, so the caller
 * decides which scope the view model's work runs in.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.stations.StationsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.stations.StationsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object StationsViewModelDefinition : Function2<Scope, ParametersHolder, StationsViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): StationsViewModel {
        // If no CoroutineScope parameter was passed, creation stops here with a
        // DefinitionParameterException that names the full type, instead of building a view model
        // with no scope.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        // Each lookup passes the class with a null qualifier and null parameters, so only
        // unqualified registrations match. Named arguments mean that reordering the constructor
        // does not change which value goes where.
        return StationsViewModel(
            scope = viewModelScope,
            useCases = scope.get<StationsViewModel.UseCases>(StationsViewModel.UseCases::class, null, null),
            stationsScreenMapper = scope.get<StationsScreenMapper>(StationsScreenMapper::class, null, null),
            playerStateProvider = scope.get<PlayerStateProvider>(PlayerStateProvider::class, null, null),
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            timberProvider = scope.get<TimberProvider>(TimberProvider::class, null, null),
            homeLiveStrings = scope.get<StringResources.HomeLiveStrings>(StringResources.HomeLiveStrings::class, null, null),
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
        )
    }
}
