/*
 * Builds the horoscope list page by pairing the folder article list with the taxonomy and keeping
 * only the articles that carry one fixed tag id. Both sources already turn their own exceptions
 * into Error values.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeListPage
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ObserveHoroscopeListPageUseCase @Inject constructor(
    private val observeHoroscopeArticlesUseCase: ObserveHoroscopeArticlesListUseCase,
    private val observeHoroscopeFolderUseCase: ObserveHoroscopeFolderUseCase,
) {
    /**
     * combine emits nothing until each source has emitted once, then recomputes whenever either
     * emits, using the other's latest value; if a source ends on an Error, that value keeps every
     * later pairing failing.
     */
    fun execute(): Flow<DtoResult<HoroscopeListPage>> = combine(
        observeHoroscopeArticlesUseCase.execute(),
        observeHoroscopeFolderUseCase.execute(),
    ) { horoscopeArticles, horoscopeTaxonomy ->
        if (horoscopeArticles is DtoResult.Success && horoscopeTaxonomy is DtoResult.Success) {
            DtoResult.Success(
                HoroscopeListPage(
                    getArticlesWithSigneAstralAnneeTag(horoscopeArticles.value),
                    horoscopeTaxonomy.value,
                )
            )
        } else {
            // A non-Success on either side gives an Exception with no message or cause, so the
            // upstream detail is lost here.
            DtoResult.Error(Exception())
        }
    }
        .catch { emit(DtoResult.Error(Exception(it))) }
        .flowOn(Dispatchers.IO)

    // Keeps only the articles carrying the "Signe astral/annee" tag
    private fun getArticlesWithSigneAstralAnneeTag(articles: List<ArticleDto>): List<ArticleDto> {
        val articlesWithSigneAstralAnneeTag = mutableListOf<ArticleDto>()
        for (article in articles) {
            // A null tags list counts as untagged, and input order is kept; an empty input gives a
            // Success page with no articles.
            val isArticleTagged =
                article.tags?.any { it.id == SIGNE_ASTRAL_ANNEE_TAG_ID } ?: false
            if (isArticleTagged) {
                articlesWithSigneAstralAnneeTag.add(article)
            }
        }
        return articlesWithSigneAstralAnneeTag
    }

    companion object {
        const val SIGNE_ASTRAL_ANNEE_TAG_ID = "2828528c-05b2-4773-b1b1-6ec037ff028e"
    }
}
