/*
 * Holds ordered article lists keyed by context under the instance lock, and answers which article
 * follows a given one.
 */
package com.talviren.radio.francebleu.android.data.next.datastore

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class NextArticleDatastore {

    /**
     * Every access in this class happens inside synchronized(this).
     */
    internal val storedArticles = HashMap<ArticleContext, MutableList<ArticleLink>>()

    fun clear(context: ArticleContext) {
        synchronized(this) {
            storedArticles.remove(context)
        }
    }

    fun add(context: ArticleContext, articles: List<ArticleLink>) {
        synchronized(this) {
            val current = storedArticles.getOrPut(context) { mutableListOf() }
            current.addAll(articles)
        }
    }

    fun next(context: ArticleContext, currentArticleId: String): ArticleLink? = synchronized(this) {
        val current = storedArticles[context] ?: return null
        val index = current.indexOfFirst { it.articleId == currentArticleId }
        // An unknown id or the last article gives null; with duplicate ids the first match
        // decides, e.g. ids [a, b, a] and "a" return b.
        if (index == NOT_FOUND || index == current.lastIndex) {
            return null
        }

        current[index + 1]
    }

    private companion object {

        private const val NOT_FOUND = -1
    }
}
