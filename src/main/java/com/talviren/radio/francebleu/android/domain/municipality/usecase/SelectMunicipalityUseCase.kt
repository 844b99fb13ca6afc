/*
 * Records the user's chosen municipality by handing it unchanged to MunicipalityRepository.select,
 * with no validation.
 */
package com.talviren.radio.francebleu.android.domain.municipality.usecase

import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class SelectMunicipalityUseCase(
    private val municipalityRepository: MunicipalityRepository
) {

    fun exec(municipality: Municipality) = municipalityRepository.select(municipality)
}
