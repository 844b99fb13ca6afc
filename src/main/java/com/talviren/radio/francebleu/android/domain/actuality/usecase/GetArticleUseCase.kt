/*
 * Fetches one article by id as an RxJava Single through the actuality domain. The refresh flag
 * defaults to false and is passed on unchanged.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import io.reactivex.Single
import javax.inject.Inject

class GetArticleUseCase
@Inject constructor(private val actualityDomain: ActualityDomain) {

    fun exec(articleId: String, refresh: Boolean = false): Single<ArticleDto> {
        return actualityDomain.getArticle(articleId, refresh)
    }
}
