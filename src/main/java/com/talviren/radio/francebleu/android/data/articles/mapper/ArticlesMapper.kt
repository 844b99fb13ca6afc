/*
 * Builds a domain Articles page from either an ArticlesResponse or a HighlightResponse, and both
 * overloads do the same work: items pass through ArticleListMapper and the pagination's next value
 * becomes nextKey.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleLinkEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightResponse
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles

class ArticlesMapper(
    private val articleListMapper: ArticleListMapper,
) {

    /**
     * A null response gives empty(), a page with no links and no next key, so callers never
     * receive null.
     */
    fun mapToArticles(response: ArticlesResponse?): Articles = response?.let { safeResponse ->
        Articles(
            links = handleArticles(safeResponse.items),
            nextKey = safeResponse.pagination?.next,
        )
    } ?: empty()

    fun mapToArticles(response: HighlightResponse?): Articles = response?.let { safeResponse ->
        Articles(
            links = handleArticles(safeResponse.items),
            nextKey = safeResponse.pagination?.next,
        )
    } ?: empty()

    fun empty(): Articles = Articles(links = emptyList(), nextKey = null)

    /**
     * mapNotNull drops invalid items, so links can be shorter than items, and a null items list
     * yields an empty list.
     */
    private fun handleArticles(articles: List<ArticleLinkEntity>?): List<ArticleLink> = articles
        ?.mapNotNull {
            articleListMapper.toArticleLink(it)
        }
        .orEmpty()
}
