/*
 * Routes three article queries to their datastores: a list filtered by type and departments, a
 * highlight folder's articles, and a rubric's articles. Each call passes its arguments straight
 * through and keeps no state or cache of its own, so paging depends only on the page and cursor
 * values the caller supplies.
 */
package com.talviren.radio.francebleu.android.data.articles

import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesListDatastore
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesRubricDatastore
import com.talviren.radio.francebleu.android.data.folders.datastore.HighlightArticlesDatastore
import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType

class ArticleListRepositoryImpl(
    private val articleListDatastore: ArticlesListDatastore,
    private val highlightArticlesDatastore: HighlightArticlesDatastore,
    private val articlesRubricDatastore: ArticlesRubricDatastore
) : ArticleListRepository {
    override fun getArticles(
        type: ArticlesListType,
        deptCodes: List<String>,
        page: Int,
        cursor: String?,
        noCache: Boolean
    ): Result<Articles> {
        return articleListDatastore.getArticles(type, deptCodes, page, cursor, noCache)
    }

    override fun getFolderArticles(highlightId: String, cursor: String?, noCache: Boolean): Articles {
        // highlightArticlesDatastore is invoked as a function. Unlike the other two queries, it
        // yields plain Articles rather than a Result, so there is no failure wrapper for callers
        // to inspect.
        return highlightArticlesDatastore(highlightId, cursor, noCache)
    }

    override fun getRubricArticles(
        rubricId: String,
        page: Int,
        cursor: String?,
        noCache: Boolean
    ): Result<Articles> {
        return articlesRubricDatastore.articles(rubricId = rubricId, page = page, cursor = cursor, noCache = noCache)
    }
}
