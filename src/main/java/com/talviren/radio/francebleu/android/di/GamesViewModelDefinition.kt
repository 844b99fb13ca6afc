package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.games.GamesScreenMapper
import com.talviren.radio.francebleu.android.present.screen.games.GamesViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes just a CoroutineScope from the caller; the other four collaborators must be registered in
 * the scope this factory runs in.
 */
internal object GamesViewModelDefinition : (Scope, ParametersHolder) -> GamesViewModel {
    override fun invoke(factory: Scope, it: ParametersHolder): GamesViewModel = GamesViewModel(
        it.get<CoroutineScope>(),
        factory.get<GamesViewModel.UseCases>(),
        factory.get<CoroutineDispatcherProvider>(),
        factory.get<GamesScreenMapper>(),
        factory.get<ActionHandler>(),
    )
}
