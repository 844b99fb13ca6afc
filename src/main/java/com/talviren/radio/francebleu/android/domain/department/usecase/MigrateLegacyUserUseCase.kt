/*
 * Selects a department derived from the stored station when none is selected yet. If the stored
 * station loads successfully and the repository maps it to a department code, it selects that
 * department and then selects the same station again by its request id.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

class MigrateLegacyUserUseCase @Inject constructor(
    private val stationRepository: StationRepository,
    private val departmentRepository: DepartmentRepository,
    private val stationSelectionUseCase: SetStationUseCase,
    private val departmentSelectionUseCase: DepartmentSelectionUseCase,
) {
    fun exec() {
        // Returns at once when a department is already selected, so an existing choice is never
        // overwritten.
        if (departmentRepository.selected() != null) return
        val station = stationRepository.station
        if (station is DtoResult.Success) {
            // Stops without selecting anything when the station has no department code.
            val departmentCode = stationRepository.getStationDepartmentCode(station.value) ?: return
            migrateLegacyUser(departmentCode, station.value.reqStation.id)
        }
    }

    private fun migrateLegacyUser(
        departmentCode: String,
        stationId: String,
    ) {
        departmentSelectionUseCase.exec(departmentCode)
        stationSelectionUseCase.exec(stationId)
    }
}
