/*
 * Declares how to fetch one article's details from its article id and folder id, with
 * DataException declared on failure.
 */
package com.talviren.radio.francebleu.android.domain.articles

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface ArticleDetailsRepository {
    @Throws(DataException::class)
    fun getArticleDetail(articleId: String, folderId: String): ArticleDetails
}
