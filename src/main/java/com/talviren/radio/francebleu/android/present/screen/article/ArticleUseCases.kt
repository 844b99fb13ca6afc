/*
 * Gathers the use cases that article features rely on, covering article loading, share
 * availability, four share channels and audio-on-demand playback toggling, so that one injected
 * parameter can carry all of them.
 */
package com.talviren.radio.francebleu.android.present.screen.article

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleEmailShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleFacebookShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleGenericShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleTwitterShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase
import javax.inject.Inject

/**
 * Holds no logic, only public references. Dagger fills every parameter through the injected
 * constructor, so any use case added here must itself be injectable, or the graph will fail to
 * build.
 */
class ArticleUseCases @Inject constructor(
    val getArticleUseCase: GetArticleUseCase,
    val shareAvailabilityUseCase: ShareAvailabilityUseCase,
    val handleArticleFacebookShareUseCase: HandleArticleFacebookShareUseCase,
    val handleArticleTwitterShareUseCase: HandleArticleTwitterShareUseCase,
    val handleArticleEmailShareUseCase: HandleArticleEmailShareUseCase,
    val handleArticleGenericShareUseCase: HandleArticleGenericShareUseCase,
    val playerToggleAodUseCase: PlayerToggleAodUseCase
)
