/*
 * Tests the onboarding routes and the department and municipality choices through view models
 * built by AppRoutes' Koin, calling the callbacks in their state and checking navigations and the
 * department, station and municipality repositories. Unlike the other screen tests, this class
 * starts its own BackendServer on the stub data directory and an AppRoutes in start, and closes
 * both in stop. Each route's SavedStateHandle is built from the keys the route reads, such as
 * whether it was opened from the secondary departments. searchField waits for the top bar's search
 * variant, and entry waits for a search entry with a given title. One test builds
 * SecondaryDepartmentsViewModel by hand around a RegionRepository that throws, on a scope it
 * cancels itself.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentPrimaryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DepartmentSecondaryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RegionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentWelcomeBoardingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.RegionDto
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.region.RegionRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel
import com.talviren.radio.francebleu.android.screen.municipality.AndroidMunicipalityViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.departments.list.AndroidBoardingDepartmentsViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.departments.search.AndroidBoardingSearchDepartmentViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.stations.AndroidBoardingStationsViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.welcome.AndroidWelcomeBoardingViewModel
import com.talviren.radio.francebleu.android.screen.secondarydepartments.AndroidSecondaryDepartmentViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/**
 * The onboarding routes (welcome, departments, department search, stations) and the department
 * and municipality choices, through the view models the app's Koin builds for their Route
 * composables: their actions reach the repositories and MainNavigator, and the municipality
 * search reaches the stand-in address server.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoutesTest {
    private lateinit var backend: BackendServer
    private lateinit var routes: AppRoutes

    @Before
    fun start() {
        // The stub data path is relative, so the test depends on the working directory it runs
        // from.
        backend = BackendServer(File("stubs/standin/data")).start(0)
        routes = AppRoutes()
    }

    @After
    fun stop() {
        // routes is closed before the back end stops.
        routes.close()
        backend.stop()
    }

    /**
     * Both getters look up the repository in Koin on each use.
     */
    private val departments get() = routes.koin.get<DepartmentRepository>()
    private val stations get() = routes.koin.get<StationRepository>()

    /**
     * Builds a SavedStateHandle from key and value pairs, for the parameters a route reads.
     */
    private fun handle(vararg args: Pair<String, Any>) = SavedStateHandle(mapOf(*args))

    /**
     * The state must be an IciScaffoldProperty or the cast throws; the safe cast on the top bar
     * gives null until the search variant shows.
     */
    private fun StateFlow<*>.searchField() = ScreensKoin.until {
        ((value as IciScaffoldProperty).iciTopAppBarProperty as? IciTopAppBarProperty.Search)?.searchField
    }

    private fun StateFlow<*>.entry(title: String) = routes.items(this) { items ->
        items.filterIsInstance<SettingSearchEntryProperty>().firstOrNull { it.title.text == title }
    }

    @Test
    fun welcomeNext_opensTheDepartmentsOnFirstRun_homeOnceChosen() {
        val model = routes.koin.get<AndroidWelcomeBoardingViewModel>()
        // The welcome state is read without start, and the same callback is used for both steps.
        val next = (model.state.value.iciContentProperty as IciContentWelcomeBoardingProperty).onNextScreenButtonClick
        next()
        // On a first run, with no department chosen, next opens the department list, not from
        // secondary.
        assertEquals(NavigationElement.BoardingDepartments(false), routes.navigated<NavigationElement.BoardingDepartments>())

        departments.select("33")
        stations.changeCurrentStation(RadioStation.GIRONDE)
        next()
        // Once a department and station are stored, the same callback goes home with provenance
        // Unused.
        assertEquals(AppZoneProvenance.Unused, routes.navigated<NavigationElement.Home>().appZoneProvenance)
    }

    @Test
    fun departmentWithOneStation_storesDepartmentAndStation_thenHome() {
        val model = routes.koin.get<AndroidBoardingDepartmentsViewModel> {
            // With the flag false, choosing a department ends at Home rather than going back.
            parametersOf(handle("boardingDepartmentsFromSecondary" to false))
        }
        model.start()
        // The search button opens the department search, carrying the same false flag.
        routes.items(model.state) { items -> items.filterIsInstance<SearchButtonProperty>().firstOrNull() }.onClick()
        assertEquals(NavigationElement.BoardingSearchDepartments(false), routes.navigated<NavigationElement.BoardingSearchDepartments>())

        // Gironde has a single station, so the tap stores both department and station and goes
        // home.
        model.state.entry("33 • Gironde").onClick()

        assertEquals(AppZoneProvenance.Unused, routes.navigated<NavigationElement.Home>().appZoneProvenance)
        assertEquals("33", departments.selected()?.code)
        assertEquals(RadioStation.GIRONDE, stations.currentStation())
    }

    @Test
    fun departmentWithTwoStations_asksForTheStation_fromSecondaryGoesBack() {
        val list = routes.koin.get<AndroidBoardingDepartmentsViewModel> {
            parametersOf(handle("boardingDepartmentsFromSecondary" to true))
        }
        list.start()
        list.state.entry("64 • Pyrénées-Atlantiques").onClick()
        // "64" has two stations, so the route asks which one, and nothing is selected yet.
        assertEquals(NavigationElement.BoardingStations("64", true), routes.navigated<NavigationElement.BoardingStations>())
        assertEquals(null, departments.selected())

        list.state.entry("33 • Gironde").onClick()
        // Opened from secondary, a department with one station pops the list instead of going
        // home.
        routes.navigated<NavigationElement.PopBackStackBoardingDepartments>()
        assertEquals("33", departments.selected()?.code)
    }

    @Test
    fun searchedDepartment_isPickedFromTheResults() {
        val model = routes.koin.get<AndroidBoardingSearchDepartmentViewModel> {
            parametersOf(handle("boardingSearchDepartmentsFromSecondary" to false))
        }
        // Typing "gir" is expected to return only Gironde.
        model.state.searchField().onValueChange("gir")
        val results = routes.items(model.state) { items -> items.filterIsInstance<SettingSearchEntryProperty>().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("33 • Gironde"), results.map { it.title.text })

        results.single().onClick()
        routes.navigated<NavigationElement.Home>()
        assertEquals(RadioStation.GIRONDE, stations.currentStation())
    }

    @Test
    fun stationOfTheDepartment_isStoredWithIt_thenHome() {
        val model = routes.koin.get<AndroidBoardingStationsViewModel> {
            parametersOf(handle("boardingStationsDepartmentCode" to "64", "boardingStationsFromSecondary" to false))
        }
        model.start()
        val choices = routes.items(model.state) { items -> items.filterIsInstance<RadioStationProperty>().takeIf { it.isNotEmpty() } }
        // The stations of "64" are listed in this order, and the last one is tapped.
        assertEquals(listOf("Béarn Bigorre", "Pays Basque"), choices.map { it.title.text })

        choices.last().onClick()
        routes.navigated<NavigationElement.Home>()
        assertEquals("64", departments.selected()?.code)
        // The chosen station is stored along with the department passed in the handle.
        assertEquals(RadioStation.PAYS_BASQUE, stations.currentStation())
    }

    @Test
    fun secondaryDepartments_areToggledInTheRegions_thePrimaryAsksToChangeIt() {
        departments.select("33")
        val model = routes.koin.get<AndroidSecondaryDepartmentViewModel>()
        model.start()
        // The region is expanded first, so its departments appear in the state.
        routes.items(model.state) { items -> items.filterIsInstance<RegionProperty>().firstOrNull { it.text == "Nouvelle-Aquitaine" } }.onClick()
        routes.items(model.state) { items ->
            items.filterIsInstance<DepartmentSecondaryProperty>().firstOrNull { it.text.text.startsWith("64") }
        }.onClick()
        // Waits until the secondaries are exactly "64", the toggle being stored by the repository.
        ScreensKoin.until { departments.secondaries().map { it.code }.takeIf { it == listOf("64") } }

        routes.items(model.state) { items -> items.filterIsInstance<DepartmentPrimaryProperty>().firstOrNull() }.onClick()
        val dialog = ScreensKoin.until { (model.state.value as IciScaffoldProperty).iciAlertDialogProperty }
        // Tapping the primary department asks for confirmation; accepting opens the department
        // list from secondary and leaves "33" selected.
        dialog.onPositive!!()
        assertEquals(NavigationElement.BoardingDepartments(true), routes.navigated<NavigationElement.BoardingDepartments>())
        assertEquals("33", departments.selected()?.code)
    }

    @Test
    fun secondaryDepartments_searchedTenthDepartment_showsTheLimitInstead() {
        departments.select("33")
        // Nine secondaries are stored, so a searched "64" would be the tenth.
        listOf("06", "13", "14", "17", "21", "23", "24", "25", "26").forEach(departments::addSecondary)
        val model = routes.koin.get<AndroidSecondaryDepartmentViewModel>()
        model.start()
        ScreensKoin.until { ((model.state.value as IciScaffoldProperty).iciContentProperty as? IciContentSearchProperty)?.searchField }
            .onValueChange("64")
        // singleOrNull keeps the wait going until the search shows exactly one department.
        routes.items(model.state) { items -> items.filterIsInstance<DepartmentSecondaryProperty>().singleOrNull() }.onClick()

        // The limit is shown as a dialog instead of adding the department, and its negative button
        // closes it.
        ScreensKoin.until { (model.state.value as IciScaffoldProperty).iciAlertDialogProperty }.onNegative()
        ScreensKoin.until { (model.state.value as IciScaffoldProperty).takeIf { it.iciAlertDialogProperty == null } }
        // The count stays at nine, so the tenth was never added.
        assertEquals(9, departments.secondaries().size)
    }

    @Test
    fun secondaryDepartments_regionsThatCannotBeRead_showTheError() {
        // Both reads throw an IOException, so the view model cannot build its regions.
        val unreadable = object : RegionRepository {
            override fun all(): List<RegionDto> = throw IOException("json/regions.json")
            override fun getRegion(regionId: Int): RegionDto = throw IOException("json/regions.json")
        }
        val koin = routes.koin
        // A SupervisorJob keeps a failing child from cancelling the scope, which is cancelled at
        // the end of the test.
        val scope = CoroutineScope(SupervisorJob())
        // Only the department search gets the failing repository; every other dependency comes
        // from Koin.
        val useCases = SecondaryDepartmentsViewModel.UseCases(DepartmentSearchUseCase(koin.get(), unreadable), koin.get(), koin.get(), koin.get(), koin.get())
        val model = SecondaryDepartmentsViewModel(scope, useCases, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        model.start()
        // The failed read has to surface as error content.
        ScreensKoin.until { model.state.value.iciContentProperty as? IciContentErrorProperty }
        scope.cancel()
    }

    @Test
    fun municipalitySearch_asksTheAddressServer_andSelectingStoresIt() {
        val model = routes.koin.get<AndroidMunicipalityViewModel>()
        model.state.searchField().onValueChange("pes")
        val found = routes.items(model.state) { items -> items.filterIsInstance<SettingSearchEntryProperty>().takeIf { it.isNotEmpty() } }
        // The address search for "pes" returns one municipality, shown with its postcode.
        assertEquals(listOf("Pessac (33600)"), found.map { it.title.text })

        found.single().onClick()
        routes.navigated<NavigationElement.Up>()
        val chosen = routes.koin.get<MunicipalityRepository>().selected()
        assertNotNull(chosen)
        // Selecting stores the postcode as code together with the department "33".
        assertEquals("33600" to "33", chosen!!.code to chosen.department)
    }

    @Test
    fun municipalitySearch_underThreeLetters_asksToRefineRatherThanNoResult() {
        val model = routes.koin.get<AndroidMunicipalityViewModel>()
        model.state.searchField().onValueChange("pes")
        // Results for three letters are shown first, so the change to two letters has a list to
        // replace.
        routes.items(model.state) { items -> items.filterIsInstance<SettingSearchEntryProperty>().takeIf { it.isNotEmpty() } }

        model.state.searchField().onValueChange("pe")
        val shown = ScreensKoin.until {
            // The state's text is searched, waiting until it has neither search entries nor
            // loading content.
            model.state.value.toString().takeIf { "SettingSearchEntryProperty" !in it && "IciContentLoadingProperty" !in it }
        }
        // Two letters must give the prompt to refine the search, not a no-result message.
        assertTrue(shown, "Précisez votre recherche" in shown && "Aucun" !in shown)
    }
}
