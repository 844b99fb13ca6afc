/*
 * Moves a listener off a station that no longer fits their department. It reads the selected
 * department and the current station once, checks that pair against three fixed cases, and on a
 * match switches the station through ChangeStationUseCase. The source stations of the three cases
 * differ, so one call can make at most one switch.
 */
package com.talviren.radio.francebleu.android.domain.migration.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase

class MigrateRadioStationUseCase(
    private val stationRepository: StationRepository,
    private val departmentRepository: DepartmentRepository,
    private val stationSelectionUseCase: ChangeStationUseCase
) {

    internal fun exec() {
        // Nothing is migrated unless both a department and a current station are known.
        val department = departmentRepository.selected() ?: return
        val station = stationRepository.currentStation() ?: return
        // All three helpers get the station read before any switch, so a switch made by one helper
        // never feeds into the next check.
        migrateArmoriqueToBreizhIzel(department.code, station)
        migrateProvenceToAzur(department.code, station)
        migrateBourgogneToChampagneArdenne(department.code, station)
    }

    private fun migrateArmoriqueToBreizhIzel(departmentCode: String, station: RadioStation) {
        if (departmentCode != FINISTERE_DEPARTMENT_CODE) return
        if (station == RadioStation.ARMORIQUE) stationSelectionUseCase.exec(RadioStation.BREIZH_IZEL)
    }

    private fun migrateProvenceToAzur(departmentCode: String, station: RadioStation) {
        if (departmentCode != COTE_AZUR_DEPARTMENT_CODE) return
        if (station == RadioStation.PROVENCE) stationSelectionUseCase.exec(RadioStation.AZUR)
    }

    private fun migrateBourgogneToChampagneArdenne(departmentCode: String, station: RadioStation) {
        // Either of two department codes qualifies; e.g. code 52 with BOURGOGNE switches to
        // CHAMPAGNE_ARDENNE, while 52 with any other station changes nothing.
        if (departmentCode != AUDE_DEPARTMENT_CODE &&
            departmentCode != HAUTE_MARNE_DEPARTMENT_CODE
        ) {
            return
        }
        if (station == RadioStation.BOURGOGNE) stationSelectionUseCase.exec(RadioStation.CHAMPAGNE_ARDENNE)
    }

    companion object {
        /**
         * Codes are compared as strings, so they must keep their leading zero, e.g. "06" and not
         * "6".
         */
        private const val FINISTERE_DEPARTMENT_CODE = "29"
        private const val COTE_AZUR_DEPARTMENT_CODE = "06"
        private const val AUDE_DEPARTMENT_CODE = "10"
        private const val HAUTE_MARNE_DEPARTMENT_CODE = "52"
    }
}
