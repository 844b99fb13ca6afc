/*
 * Exposes the repository's horoscope article stream, so collectors see failures as a final
 * DtoResult.Error value instead of a thrown exception. flowOn moves only the upstream work and the
 * catch onto Dispatchers.IO.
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

class ObserveHoroscopeArticlesUseCase @Inject constructor(
    private val horoscopeRepository: HoroscopeRepository,
) {
    fun execute(): Flow<DtoResult<List<ArticleDto>>> = horoscopeRepository.horoscopeArticlesObservable
        .catch { emit(DtoResult.Error(Exception(it))) }
        .flowOn(Dispatchers.IO)
}
