/*
 * Declares how proximity articles are fetched: each call returns a Flow of DtoResult wrapping
 * either an article list or one article's details.
 */
package com.talviren.radio.francebleu.android.domain.proximity

import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleDetailsDto
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleListDto
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import kotlinx.coroutines.flow.Flow

interface ProximityRepository {
    fun getArticles(idTheme: String, isSendBroadcast: Boolean?): Flow<DtoResult<List<ArticleListDto>>>
    /**
     * Takes no theme or page argument, so any paging position must be kept by the implementation.
     */
    fun getArticlesNext(): Flow<DtoResult<List<ArticleListDto>>>
    fun getArticleDetail(idArticle: String): Flow<DtoResult<ArticleDetailsDto>>
}
