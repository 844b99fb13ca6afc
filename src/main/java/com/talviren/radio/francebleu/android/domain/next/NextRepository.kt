/*
 * Declares per-context storage of article lists and a lookup of the article that follows a given
 * article id. Clearing can target one context or all of them.
 */
package com.talviren.radio.francebleu.android.domain.next

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

interface NextRepository {

    fun clear()

    fun clear(articleContext: ArticleContext)

    fun clearAndAppend(articleContext: ArticleContext, articles: List<ArticleLink>?)

    fun append(articleContext: ArticleContext, articles: List<ArticleLink>?)

    fun getNextArticle(articleContext: ArticleContext, currentArticleId: String): ArticleLink?
}
