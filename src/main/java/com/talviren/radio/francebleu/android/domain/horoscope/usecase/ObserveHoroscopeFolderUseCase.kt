/*
 * Exposes the repository's horoscope taxonomy stream, a single TaxonomyDto per emission rather
 * than a list. An upstream exception becomes one wrapped DtoResult.Error that ends the flow, and
 * collection runs on Dispatchers.IO.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObserveHoroscopeFolderUseCase @Inject constructor(
    private val horoscopeRepository: HoroscopeRepository,
) {
    fun execute(): Flow<DtoResult<TaxonomyDto>> = horoscopeRepository.horoscopeTaxonomyObservable
        .catch { emit(DtoResult.Error(Exception(it))) }
        .flowOn(Dispatchers.IO)
}
