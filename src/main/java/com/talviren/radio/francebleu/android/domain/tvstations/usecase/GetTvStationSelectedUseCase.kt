/*
 * Returns the selected TV station from TvStationRepository and treats having none as an error.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase

import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository
import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto

import javax.inject.Inject

class GetTvStationSelectedUseCase @Inject constructor(private val

                                                      tvStationRepository: TvStationRepository) {
    /**
     * requireNotNull throws IllegalArgumentException when nothing is selected;
     * IsTvStationSelectedUseCase is the null check to run first.
     */
    fun exec(): TvStationDto =
        requireNotNull(tvStationRepository.selected())

}
