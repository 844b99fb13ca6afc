/*
 * Creates a PodcastsViewModel for Koin. Unlike the view models built from a nested UseCases
 * bundle, it receives three separate use cases resolved from the scope: podcast data, screen
 * tracking and network availability. Each of these must therefore be registered on its own. The
 * CoroutineScope is again the one value the caller passes as a parameter.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.podcasts.usecase.PodcastsUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsMapperScreen
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PodcastsViewModelDefinition : (Scope, ParametersHolder) -> PodcastsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PodcastsViewModel =
        PodcastsViewModel(
            parameters.get<CoroutineScope>(),
            scope.get<PodcastsUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<PodcastsMapperScreen>(),
            scope.get<ActionHandler>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
}
