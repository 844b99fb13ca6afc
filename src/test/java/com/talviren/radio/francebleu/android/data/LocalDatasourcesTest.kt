/*
 * Reads the app's bundled assets and preferences through the real datasources under Robolectric.
 * Stations, departments and regions must agree with each other, the ephemeris is keyed by calendar
 * month and day, and the selected station and user UUID must persist across new instances. The
 * station test chains its checks: the ids collected from the station assets form the set every
 * department's ids must fall in, and each department's region must list that department back.
 */
package com.talviren.radio.francebleu.android.data

import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.ephemeris.datasource.AssetEphemerisDatasource
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.data.time.model.CurrentDate
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDatasourcesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()

    @Test
    fun stationsAndDepartmentsAssetsHoldEveryLocalStation() {
        val stations = AssetsStationDatasource(context, gson)
        // every local station can be looked up (findStationById throws for a missing one)
        FranceBleuStation.entries.filter { it != FranceBleuStation.CHANSON_FRANCAISE }.forEach {
            assertEquals(it.id, stations.findStationById(it).stationId)
        }
        assertEquals("67", stations.findStationById(FranceBleuStation.FRANCE_BLEU_ALSACE).departmentCode)

        val departments = DepartmentDatastore(context, gson)
        val stationIds = stations.stations.map { it.stationId }.toSet()
        departments.getDepartments().forEach { department ->
            assertTrue(department.code, department.stationIds.isNotEmpty() && stationIds.containsAll(department.stationIds))
        }
        // Department 67 is served by two stations, in this order; an unknown code gives null
        // rather than throwing.
        assertEquals(listOf("12", "90"), departments.getDepartment("67")?.stationIds)
        assertNull(departments.getDepartment("00"))

        val regions = RegionsDatastore(context, gson)
        departments.getDepartments().forEach { department ->
            assertTrue(department.code, regions.getRegion(department.regionId)!!.departments.contains(department.code))
        }
    }

    @Test
    fun ephemerisUsesCalendarMonthAndDayOfMonth() {
        val ephemeris = AssetEphemerisDatasource(context, gson)
        // Calendar months start at 0, days of month at 1
        assertEquals("Marie", ephemeris.getEphemeris(CurrentDate(day = 1, month = 0)))
        assertEquals("Sylvestre", ephemeris.getEphemeris(CurrentDate(day = 31, month = 11)))
        // 29 February has an entry (month 1 is February), while 31 February has none and gives
        // null.
        assertNotNull(ephemeris.getEphemeris(CurrentDate(day = 29, month = 1)))
        assertNull(ephemeris.getEphemeris(CurrentDate(day = 31, month = 1)))
    }

    @Test
    fun preferencesKeepTheSelectedStationAndTheUserUuid() {
        val current = CurrentStationDatasource(context)
        // Before any station is stored, the getter gives null.
        assertNull(current.getSelectedStation())
        current.setSelectedStation(FranceBleuStation.FRANCE_BLEU_AZUR)
        // A new instance reads the value back, so it is kept in the preferences and not in the
        // object.
        assertEquals(FranceBleuStation.FRANCE_BLEU_AZUR, CurrentStationDatasource(context).getSelectedStation())

        val uuid = UserDatastore(context).userUuid
        // 36 characters is the textual UUID form: 32 hex digits and 4 hyphens. A second instance
        // must return the same value, so it is generated once and then kept.
        assertEquals(36, uuid.length)
        assertEquals(uuid, UserDatastore(context).userUuid)
    }
}
