/*
 * Returns true once any stored region is selected. It returns false for an empty list or when none
 * is selected.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository

import javax.inject.Inject

class IsRegionSelectedUseCase @Inject constructor(
    private val regionsRepository: RegionsRepository
) {
    fun exec(): Boolean {
        return regionsRepository.regions().any { it.selected }
    }
}
