/*
 * Decides whether onboarding must be shown. It is needed until both a selected department and a
 * current station exist.
 */
package com.talviren.radio.francebleu.android.domain.onboarding

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class NeedDisplayOnboardingUseCase(
    private val departmentRepository: DepartmentRepository,
    private val stationRepository: StationRepository,
) {
    operator fun invoke(): Boolean {
        val department = departmentRepository.selected()
        val station = stationRepository.currentStation()
        // Either one missing is enough to return true, and both repositories are queried every
        // time.
        return department == null || station == null
    }
}
