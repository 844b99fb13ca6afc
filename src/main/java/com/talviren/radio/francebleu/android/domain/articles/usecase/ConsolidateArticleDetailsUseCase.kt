package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.next.usecase.GetNextArticleUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto

/**
 * UseCase
 * Consolidate articleDetails with Next articles and the MakeOrg config
 */
class ConsolidateArticleDetailsUseCase(
    private val nextArticleUseCase: GetNextArticleUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Returns a copy of articleDetails in which only nextArticle and makeOrg are replaced. The next
     * lookup gets realArticleId rather than an id read from articleDetails. makeOrg stays
     * null unless the remote config exists, is enabled, and lists both the article's source and
     * its theme.
     */
    operator fun invoke(
        realArticleId: String,
        articleDetails: ArticleDetails,
        articleContext: ArticleContext,
    ): ArticleDetails =
        articleDetails.copy(
            nextArticle = nextArticleUseCase.exec(
                articleContext = articleContext,
                currentArticleId = realArticleId,
            ),
            makeOrg = getMakeOrgUrl(articleDetails),
        )

    /**
     * MakeOrg is enable only to specifics Articles
     * The config comes from the remote config
     */
    private fun getMakeOrgUrl(details: ArticleDetails): MakeOrgConfigDto? =
        remoteConfigRepository.getMakeOrgConfig()
            ?.takeIf { it.isEnable }
            ?.takeIf { details.source in it.sources }
            ?.takeIf { details.theme in it.themes }
}
