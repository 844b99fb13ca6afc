/*
 * Merges three observed streams into one horoscope page result, keeping only the articles that
 * carry one fixed tag. A success is emitted only while the latest value from every stream is a
 * success. Any other mix gives an error. A thrown exception ends the stream with an error. The
 * work runs on the IO dispatcher.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopePage
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ObserveHoroscopePageUseCase @Inject constructor(
    private val observeHoroscopeDiffusionsUseCase: ObserveHoroscopeDiffusionsUseCase,
    private val observeHoroscopeArticlesUseCase: ObserveHoroscopeArticlesUseCase,
    private val observeHoroscopeFolderUseCase: ObserveHoroscopeFolderUseCase,
) {

    fun execute(): Flow<DtoResult<HoroscopePage>> {
        val diffusionsFlow = observeHoroscopeDiffusionsUseCase.execute()
        val articlesFlow = observeHoroscopeArticlesUseCase.execute()
        val folderFlow = observeHoroscopeFolderUseCase.execute()

        // combine waits until each source has emitted once. After that it re-runs this block with
        // the latest three values whenever any source emits.
        return combine(diffusionsFlow, articlesFlow, folderFlow) { diffusionsResult, articlesResult, folderResult ->
            if (diffusionsResult is DtoResult.Success && articlesResult is DtoResult.Success && folderResult is DtoResult.Success) {
                DtoResult.Success(
                    HoroscopePage(
                        diffusionsResult.value,
                        getArticlesWithTendancesAstralesAnneeTag(articlesResult.value),
                        folderResult.value,
                    )
                )
            } else {
                // The failing results' own errors are not passed on, so this error carries no
                // cause.
                DtoResult.Error(Exception())
            }
        }.catch { e ->
            emit(DtoResult.Error(Exception(e)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * An article whose tags are null counts as untagged and is dropped, and an empty input gives
     * an empty list.
     */
    private fun getArticlesWithTendancesAstralesAnneeTag(articles: List<ArticleDto>): List<ArticleDto> =
        articles.filterTo(mutableListOf()) { article ->
            article.tags?.any { it.id == TENDANCES_ASTRALES_ANNEE_TAG_ID } ?: false
        }

    companion object {
        const val TENDANCES_ASTRALES_ANNEE_TAG_ID = "1e728a4e-e741-44ce-9d03-863b78859626"
    }
}
