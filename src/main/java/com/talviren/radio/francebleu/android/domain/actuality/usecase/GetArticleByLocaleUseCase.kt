/*
 * Exposes locale-based article lists for a station as flows. Both the page request and the
 * next-page request go straight to the actuality domain, and their results are not transformed.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetArticleByLocaleUseCase
@Inject constructor(private val actualityDomain: ActualityDomain) {

    @Throws(CruiserException::class, DataException::class)
    fun exec(reqStation: ReqStation, page: Long): Flow<List<ArticleDto>?> {
        return actualityDomain.getArticlesByLocale(reqStation, page)
    }

    @Throws(CruiserException::class, DataException::class)
    fun execNextPage(reqStation: ReqStation): Flow<List<ArticleDto>?> {
        return actualityDomain.getNextArticlesByLocale(reqStation)
    }
}
