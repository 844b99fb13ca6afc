/*
 * Gathers the fourteen use cases needed by the expression details screen and packs them into
 * ExpressionDetailsViewModel.UseCases. Koin calls invoke with a scope, and every entry is resolved
 * from that scope in a single pass. The screen therefore gets one object instead of fourteen
 * constructor parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.expression.GetExpressionUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeHighlightUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create ExpressionDetailsViewModel use cases from Koin
 */
object ExpressionDetailsUseCasesFactory : (Scope, ParametersHolder) -> ExpressionDetailsViewModel.UseCases {
    /**
     * The order here must track the UseCases constructor parameter by parameter, because the
     * values are passed positionally. If a dependency is added to or removed from the holder, a
     * matching scope.get line has to be added or removed at the same position. Resolution runs top
     * to bottom, so a missing definition fails at the first unresolvable type, and no UseCases is
     * produced.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpressionDetailsViewModel.UseCases =
        ExpressionDetailsViewModel.UseCases(
            scope.get<GetExpressionUseCase>(),
            scope.get<DeepLinkUseCase>(),
            scope.get<PlayerExpressionUseCase>(),
            scope.get<HoroscopeHighlightUseCase>(),
            scope.get<HoroscopeUseCase>(),
            scope.get<ShareUseCase>(),
            scope.get<CurrentStationUseCase>(),
            scope.get<IsFavoriteUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<ToggleFavoriteUseCase>(),
            scope.get<TrackFavoriteShowsUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<PlayerEmbedAudioUseCase>(),
            scope.get<GetPlayerMediaIdUseCase>()
        )
}
