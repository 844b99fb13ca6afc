/*
 * Fetches one event by id as a Single, typed as an ArticleDto. The refresh flag defaults to false
 * and goes to the actuality domain unchanged.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import io.reactivex.Single
import javax.inject.Inject

class GetEventUseCase
@Inject constructor(private val actualityDomain: ActualityDomain) {

    fun exec(articleId: String, refresh: Boolean = false): Single<ArticleDto> {
        return actualityDomain.getEvent(articleId, refresh)
    }
}
