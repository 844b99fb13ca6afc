/*
 * Tests two department use cases against recording repositories. Station selection reads a
 * department's stations and calls one of two callbacks. Department selection fetches the
 * department, stores it, tracks its codes and clears data held by the municipality and next
 * repositories, and the test fixes the order of those calls.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.model.DepartmentCity
import com.talviren.radio.francebleu.android.domain.department.model.RegionDto
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.region.RegionRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DepartmentSelectionUseCaseTest {

    /**
     * The region id 75 and the 7 reappear in the expected getRegion(75) and trackTvStationId(7)
     * calls.
     */
    private val gironde = Department("33", "Gironde", 75, 7, DepartmentCity("Bordeaux", 44.8, -0.6), Biome.SEA)
    private fun station(radio: RadioStation, code: String) = StationDetails(radio.name, radio, code, radio.name, "", "")

    private val departments = Recorder().apply {
        answers["get"] = gironde
        // Returns one station for 33, two for 13, and none for any other code.
        answers["stations"] = { args: List<Any?> ->
            when (args[0]) {
                "33" -> listOf(station(RadioStation.GIRONDE, "33"))
                "13" -> listOf(station(RadioStation.PROVENCE, "13"), station(RadioStation.AZUR, "13"))
                else -> emptyList()
            }
        }
    }
    private val analytics = Recorder()
    private val events = mutableListOf<String>()

    /**
     * Records which callback fired: the single-station one with the station name, or the one for
     * several stations.
     */
    private fun selectStation(code: String) = DepartmentStationSelectionUseCase(departments.of<DepartmentRepository>())
        .exec(code, { events += "one:$it" }, { events += "several" })

    @Test
    fun stationSelection_oneStationIsTakenDirectly_otherwiseTheUserChooses() {
        selectStation("33")
        selectStation("13")
        selectStation("99")
        // The empty list for 99 also goes to the several-stations callback, so a station is taken
        // directly only when there is exactly one.
        assertEquals(listOf("one:GIRONDE", "several", "several"), events)
    }

    @Test
    fun departmentSelection_storesItAsPrimary_tracksItsRegionCode_andClearsCachedData() {
        // The tracked region code NAQ comes from this DTO, which is looked up by the department's
        // region id.
        val regions = Recorder().apply { answers["getRegion"] = RegionDto(75, "Nouvelle-Aquitaine", "NAQ") }
        val municipality = Recorder()
        val next = Recorder()
        DepartmentSelectionUseCase(
            analytics.of<AnalyticRepository>(),
            departments.of<DepartmentRepository>(),
            Recorder().of<CrashlyticsRepository>(),
            regions.of<RegionRepository>(),
            next.of<NextRepository>(),
            municipality.of<MunicipalityRepository>(),
        ).exec("33")

        // Fetch, then store, then remove the same department from the secondaries; any change to
        // this order fails the assertion.
        assertEquals(listOf("get(33)", "select(33)", "removeSecondary(33)"), departments.calls)
        // The department code, the TV station id and then the region code are tracked, in that
        // order.
        assertEquals(listOf("trackDepartmentCode(33)", "trackTvStationId(7)", "trackRegionCode(NAQ)"), analytics.calls)
        assertEquals(listOf("getRegion(75)"), regions.calls)
        assertEquals(listOf("reset()"), municipality.calls)
        assertEquals(listOf("clear()"), next.calls)
    }
}
