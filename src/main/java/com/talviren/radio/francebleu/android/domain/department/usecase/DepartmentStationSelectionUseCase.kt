/*
 * Fetches a department's stations and calls exactly one callback: the single-station one with that
 * station's RadioStation when the list has one entry, otherwise the multiple one, including for an
 * empty list.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class DepartmentStationSelectionUseCase(private val departmentRepository: DepartmentRepository) {

    fun exec(
        departmentCode: String,
        onlyOneStationAvailable: (RadioStation) -> Unit,
        multipleStationAvailable: () -> Unit
    ) {
        val stations = departmentRepository.stations(departmentCode)
        if (stations.size == ONLY_ONE_STATION) {
            onlyOneStationAvailable(stations.first().radioStation)
        } else {
            multipleStationAvailable()
        }
    }

    companion object {
        private const val ONLY_ONE_STATION = 1
    }
}
