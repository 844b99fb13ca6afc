/*
 * Reads every stored region, selected or not, and maps each to a new Region in the same order.
 * Edits to the results stay local until written back through SetListOfRegionsUseCase.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository
import com.talviren.radio.francebleu.android.domain.regions.mapper.toRegions
import com.talviren.radio.francebleu.android.domain.regions.models.Region

import javax.inject.Inject

class GetListOfRegionsUseCase @Inject constructor(
    private val regionsRepository: RegionsRepository
) {
    fun exec(): List<Region> {
        return regionsRepository.regions().toRegions()
    }
}
