/*
 * Loads region article pages synchronously through the actuality domain. It offers an explicit
 * page request and a next-page request keyed only by the region.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import javax.inject.Inject

class GetArticleByRegionUseCase
@Inject constructor(private val actualityDomain: ActualityDomain) {

    @Throws(DataException::class)
    fun exec(regionKey: String, page: Long): List<ArticleDto> {
        return actualityDomain.getArticlesByRegion(regionKey, page)
    }

    @Throws(DataException::class, NoNextPageException::class)
    fun execNextPage(regionKey: String): List<ArticleDto> {
        return actualityDomain.getNextArticlesByRegion(regionKey)
    }
}
