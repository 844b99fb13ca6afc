/*
 * Creates a GamesViewModel for Koin. It takes the CoroutineScope from the caller's parameters and
 * resolves the use-case bundle, dispatcher provider, screen mapper and action handler from the
 * scope, in the constructor's positional order.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.games.GamesScreenMapper
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamesViewModelDefinition : (Scope, ParametersHolder) -> GamesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesViewModel = GamesViewModel(
        parameters.get<CoroutineScope>(),
        scope.get<GamesViewModel.UseCases>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<GamesScreenMapper>(),
        scope.get<ActionHandler>(),
    )
}
