/*
 * Declares article queries in two error styles. getArticles and getRubricArticles return a Result,
 * while getFolderArticles returns Articles directly and declares DataException.
 */
package com.talviren.radio.francebleu.android.domain.articles

import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface ArticleListRepository {
    /**
     * Callers must inspect the returned Result rather than catch exceptions, whereas
     * getFolderArticles below needs a try block instead.
     */
    fun getArticles(
        type: ArticlesListType,
        deptCodes: List<String>,
        articlesLimit: Int,
        cursor: String?,
        isRefreshRequired: Boolean
    ): Result<Articles>

    fun getRubricArticles(
        rubricId: String,
        count: Int,
        query: String?,
        shouldBypassCache: Boolean
    ): Result<Articles>

    @Throws(DataException::class)
    fun getFolderArticles(
        folderId: String,
        query: String?,
        shouldBypassCache: Boolean
    ) : Articles
}
