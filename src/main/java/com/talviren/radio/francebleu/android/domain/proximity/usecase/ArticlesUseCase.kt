/*
 * Exposes two article-list requests that forward to the injected repository, one by department
 * code and one for the next results, each returning the repository's flow unchanged.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleListDto
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ArticlesUseCase @Inject constructor() {

    @Inject
    lateinit var proximityRepository: ProximityRepository

    /**
     * isNext defaults to false and may also be null; it goes to the repository untouched.
     */
    fun getArticles(deptCode: String, isNext: Boolean? = false): Flow<DtoResult<List<ArticleListDto>>> {
        return proximityRepository.getArticles(deptCode, isNext)
    }

    fun getArticlesNext(): Flow<DtoResult<List<ArticleListDto>>> {
        return proximityRepository.getArticlesNext()
    }
}
