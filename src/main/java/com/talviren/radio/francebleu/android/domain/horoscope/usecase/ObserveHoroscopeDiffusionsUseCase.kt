/*
 * Exposes the repository's horoscope diffusion stream as DtoResult values: an upstream exception
 * becomes one wrapped Error and ends the flow. The repository is collected on Dispatchers.IO
 * through flowOn, whatever context the collector uses.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObserveHoroscopeDiffusionsUseCase @Inject constructor(
    private val horoscopeRepository: HoroscopeRepository,
) {
    fun execute(): Flow<DtoResult<List<DiffusionDto>>> = horoscopeRepository.horoscopeDiffusionsObservable
        .catch { emit(DtoResult.Error(Exception(it))) }
        .flowOn(Dispatchers.IO)
}
