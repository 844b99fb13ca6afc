/*
 * Applies a department choice by code: it loads the department, records it as selected and drops
 * it from the secondaries. It reports the department, TV station and region to analytics and crash
 * reporting, then resets municipality data and clears the next repository. Each private extension
 * reads fields of the one loaded Department.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.region.RegionRepository

class DepartmentSelectionUseCase(
    private val analyticRepository: AnalyticRepository,
    private val departmentRepository: DepartmentRepository,
    private val crashlyticsRepository: CrashlyticsRepository,
    private val regionRepository: RegionRepository,
    private val nextRepository: NextRepository,
    private val municipalityRepository: MunicipalityRepository
) {
    fun exec(departmentCode: String) {
        val department = departmentRepository.get(departmentCode)
        department.selectDepartment()
        department.selectTvStation()
        department.selectRegion()
        clearData()
    }

    private fun clearData() {
        municipalityRepository.reset()
        nextRepository.clear()
    }

    private fun Department.selectDepartment() {
        departmentRepository.select(code)
        // Without this removal the primary could also stay among the secondaries, and
        // SecondaryDepartmentUseCase.selected, which joins the primary with the secondaries, would
        // list it twice.
        departmentRepository.removeSecondary(code)
        analyticRepository.trackDepartmentCode(code)
        crashlyticsRepository.notifyDepartmentChanges()
    }

    private fun Department.selectTvStation() {
        analyticRepository.trackTvStationId(tvStationId)
        crashlyticsRepository.notifyTvStationChanges()
    }

    private fun Department.selectRegion() {
        // The region is looked up from the department's regionId, and only its code is tracked.
        val region = regionRepository.getRegion(regionId)
        analyticRepository.trackRegionCode(region.code)
    }
}
