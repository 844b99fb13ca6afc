/*
 * Builds the UseCases holder for ConceptDetailsViewModel by pulling twelve use cases out of a Koin
 * Scope. They cover concept audios, deep links, event and screen tracking, favorite state and
 * toggling, network availability, favorite shows tracking, the player playlist, embedded audio,
 * the player media id, and sharing. The second lambda parameter, a ParametersHolder, is ignored,
 * so values passed at resolution time do not change the result. No scope.get call runs when this
 * property is initialized; they all run each time the lambda is invoked.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptAudiosUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are matched by position, so their order must follow the UseCases constructor's
 * parameter order. A new use case has to be added at its matching position. Koin's get throws when
 * the scope has no definition for a requested type, so all twelve types must be registered.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val ConceptDetailsViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    ConceptDetailsViewModel.UseCases(
        scope.get<ConceptAudiosUseCase>(),
        scope.get<DeepLinkUseCase>(),
        scope.get<TrackEventUseCase>(),
        scope.get<TrackScreenUseCase>(),
        scope.get<IsFavoriteUseCase>(),
        scope.get<ToggleFavoriteUseCase>(),
        scope.get<NetworkAvailableUseCase>(),
        scope.get<TrackFavoriteShowsUseCase>(),
        scope.get<PlayerPlaylistUseCase>(),
        scope.get<PlayerEmbedAudioUseCase>(),
        scope.get<GetPlayerMediaIdUseCase>(),
        scope.get<ShareUseCase>(),
    )
}
