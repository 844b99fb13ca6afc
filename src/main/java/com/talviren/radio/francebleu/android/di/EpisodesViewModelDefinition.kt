/*
 * Creates an EpisodesViewModel for Koin. It combines a CoroutineScope passed at injection time
 * with the use cases, mapper, action handler, player state, dispatchers and logging provider taken
 * from the Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesScreenMapper
import com.talviren.radio.francebleu.android.present.screen.episodes.EpisodesViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its function type lets Koin call it like a lambda definition.
 */
internal object EpisodesViewModelDefinition : (Scope, ParametersHolder) -> EpisodesViewModel {
    /**
     * Resolution fails if the CoroutineScope parameter or any registered dependency is missing.
     * The argument order mirrors the constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EpisodesViewModel(
        params.get<CoroutineScope>(),
        scope.get<EpisodesViewModel.UseCases>(),
        scope.get<EpisodesScreenMapper>(),
        scope.get<ActionHandler>(),
        scope.get<PlayerStateProvider>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<TimberProvider>()
    )
}
