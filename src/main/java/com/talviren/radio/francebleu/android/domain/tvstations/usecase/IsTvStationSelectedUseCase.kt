/*
 * Reports whether a TV station is selected by comparing TvStationRepository.selected() with null.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase

import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository

import javax.inject.Inject

class IsTvStationSelectedUseCase @Inject constructor(private var tvStationRepository: TvStationRepository) {

    fun exec() : Boolean = tvStationRepository.selected() != null
}
