/*
 * Assembles the article details view model's use case bundle. The function-typed object matches
 * the signature of a Koin definition, and invoke pulls nine use cases out of the scope and hands
 * them to the UseCases constructor in one call.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GetArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.present.screen.articledetails.ArticleDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleDetailsUseCasesDefinition : (Scope, ParametersHolder) -> ArticleDetailsViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArticleDetailsViewModel.UseCases {
        // Each scope.get looks up a definition by its reified type. Whether it returns a fresh or
        // a shared instance depends on how that use case is registered, and a missing definition
        // throws at resolution time rather than at compile time.
        return ArticleDetailsViewModel.UseCases(
            scope.get<GetArticleDetailsUseCase>(),
            scope.get<UpdateLastArticleReadUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<DeepLinkUseCase>(),
            scope.get<TrackEventUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<PlayerEmbedAudioUseCase>(),
            scope.get<GetPlayerMediaIdUseCase>(),
            scope.get<ShareUseCase>()
        )
    }
}
