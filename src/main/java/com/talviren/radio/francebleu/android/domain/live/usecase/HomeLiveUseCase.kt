/*
 * Builds the home screen's live metadata from the selected station and department, returning a
 * Result so callers never see an exception. Order matters: station and department are checked
 * first, then the full department is loaded for its TV station id before the live repository is
 * queried.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class HomeLiveUseCase(
    private val stationRepository: StationRepository,
    private val departmentRepository: DepartmentRepository,
    private val liveRepository: LiveRepository
) {

    fun getHomeLiveMetadata(refresh: Boolean): Result<HomeLiveMetadata> {
        return try {
            // A missing station or department becomes a DataException, which the catch below wraps
            // as a failure.
            val station = stationRepository.currentStation() ?: throw DataException("No radio station selected")
            val department = departmentRepository.selected() ?: throw DataException("No department selected")
            val fullDepartment = departmentRepository.get(department.code)
            val homeLiveMetadata = liveRepository.homeLive(
                station = station,
                tvStationId = fullDepartment.tvStationId,
                refresh = refresh
            )
            Result.success(homeLiveMetadata)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
