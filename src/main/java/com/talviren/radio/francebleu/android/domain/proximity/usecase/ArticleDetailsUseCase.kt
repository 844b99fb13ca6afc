/*
 * Passes an article id straight to the injected repository and returns its flow of results, adding
 * no logic of its own.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository
import com.talviren.radio.francebleu.android.domain.proximity.models.ArticleDetailsDto
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ArticleDetailsUseCase @Inject constructor() {

    /**
     * Filled by field injection; calling getArticleDetails before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var proximityRepository: ProximityRepository

    fun getArticleDetails(idArticle: String): Flow<DtoResult<ArticleDetailsDto>> {
        return proximityRepository.getArticleDetail(idArticle)
    }
}
