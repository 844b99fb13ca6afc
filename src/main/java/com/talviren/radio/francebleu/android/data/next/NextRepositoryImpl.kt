/*
 * Adapts the next-article datastore to the domain NextRepository, keeping one ordered article list
 * per ArticleContext so a caller can ask which article follows the current one. Null article lists
 * are treated as empty.
 */
package com.talviren.radio.francebleu.android.data.next

import com.talviren.radio.francebleu.android.data.next.datastore.NextArticleDatastore
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class NextRepositoryImpl(
    private val nextArticleDatastore: NextArticleDatastore,
) : NextRepository {

    override fun clear() {
        // Clears every context the enum defines, with one datastore call each.
        ArticleContext.entries.forEach { articleContext ->
            nextArticleDatastore.clear(articleContext)
        }
    }

    override fun clear(context: ArticleContext) {
        nextArticleDatastore.clear(context)
    }

    override fun clearAndAppend(context: ArticleContext, articles: List<ArticleLink>?) {
        // Clearing first replaces the list rather than extending it, so old entries do not come
        // before the new ones.
        nextArticleDatastore.clear(context)
        nextArticleDatastore.add(context, articles.orEmpty())
    }

    override fun append(context: ArticleContext, articles: List<ArticleLink>?) {
        nextArticleDatastore.add(context, articles.orEmpty())
    }

    override fun getNextArticle(context: ArticleContext, currentArticleId: String): ArticleLink? =
        nextArticleDatastore.next(context, currentArticleId)
}
