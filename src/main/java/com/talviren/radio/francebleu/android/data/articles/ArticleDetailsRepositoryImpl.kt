/*
 * Serves article details by passing the id and department code straight to the details datastore,
 * with no exception handling, so anything the datastore throws reaches the caller unchanged.
 */
package com.talviren.radio.francebleu.android.data.articles

import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesDetailsDatastore
import com.talviren.radio.francebleu.android.domain.articles.ArticleDetailsRepository
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails

class ArticleDetailsRepositoryImpl(
    private val articlesDetailsDatastore: ArticlesDetailsDatastore
) : ArticleDetailsRepository {
    override fun getArticleDetail(articleId: String, deptCode: String): ArticleDetails {
        return articlesDetailsDatastore.getArticleDetails(articleId, deptCode)
    }
}
