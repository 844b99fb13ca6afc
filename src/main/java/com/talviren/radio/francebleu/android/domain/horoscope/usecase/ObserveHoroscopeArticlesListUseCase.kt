/*
 * Exposes the repository's folder article stream, turning any exception thrown upstream into one
 * DtoResult.Error, after which the flow completes. flowOn runs the repository collection and the
 * catch on Dispatchers.IO, while collectors keep their own context.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObserveHoroscopeArticlesListUseCase @Inject constructor(
    private val horoscopeRepository: HoroscopeRepository,
) {
    fun execute(): Flow<DtoResult<List<ArticleDto>>> = horoscopeRepository.folderArticlesObservable
        .catch { emit(DtoResult.Error(Exception(it))) }
        .flowOn(Dispatchers.IO)
}
