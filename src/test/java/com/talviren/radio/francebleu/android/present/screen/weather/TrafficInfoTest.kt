/*
 * Drives the traffic-info view models the way their screens would, then checks the repository and
 * the navigator they share through Koin. Each test builds a view model, calls start() where the
 * screen needs it, waits on its state flow with ScreensKoin.await until a property of the expected
 * type appears, and then invokes the callbacks that property holds. navigation() reads the
 * navigator's current element, so a check on it must come right after the action that navigates. A
 * test can seed the repository before a view model starts and assert on it after the actions,
 * because the view models and the test reach the same instance.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import android.Manifest
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficEditProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ItineraryTrafficItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridValidateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.address.AndroidAddressViewModel
import com.talviren.radio.francebleu.android.screen.settingstrafficinfo.AndroidSettingsTrafficInfoViewModel
import com.talviren.radio.francebleu.android.screen.trafficinfochoose.AndroidTrafficInfoChooseViewModel
import com.talviren.radio.francebleu.android.screen.trafficinfodetails.AndroidTrafficInfoDetailsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The traffic screens' view models from the app's Koin, their actions called as the screens call
 * them: the setup (address search on the stand-in, near me, tolls, validate), the details
 * (itineraries from the stand-in routing service, invert, refresh) and the settings.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficInfoTest : StandInBackendTests() {
    /**
     * A getter rather than a stored value: every access asks Koin again, so it always returns the
     * instance Koin holds when it is read.
     */
    private val traffic get() = getKoin().get<TrafficInfoRepository>()
    private val bordeaux = Address("Bordeaux", "Bordeaux", "33000", 44.8378, -0.5792)
    /**
     * The fourth argument is the latitude: the details test reads 44.8378 back as the map origin,
     * and the inversion check relies on Pessac's 44.8067 being below 44.81 while Bordeaux's
     * 44.8378 is not.
     */
    private val pessac = Address("Pessac", "Pessac", "33600", 44.8067, -0.6311)

    /** The navigation the app's navigator holds now (what MainActivity's collector would get). */
    private fun navigation(): NavigationElement =
        runBlocking { withTimeout(5_000) { getKoin().get<MainNavigator>().navigationEvents().first() } }

    /**
     * Returns null when the content is not the validate-grid variant, so await keeps polling
     * instead of failing on a cast.
     */
    private fun grid(scaffold: IciScaffoldProperty) =
        (scaffold.iciContentProperty as? IciContentLazyVerticalGridValidateProperty)?.lazyVerticalGrid?.items

    /** Types [query] in the address screen and picks the first address found. */
    private fun pickAddress(requestCode: Int, query: String) {
        // The request code in the saved state is the one the edit card navigated with: 1 for the
        // origin and 2 for the destination in the setup test.
        val address = AndroidAddressViewModel(SavedStateHandle(mapOf("requestCode" to requestCode)))
        // A hard cast: the address screen is expected to open with a search bar, and any other bar
        // fails here with a ClassCastException.
        val search = (address.state.value.iciTopAppBarProperty as IciTopAppBarProperty.Search).searchField
        search.onValueChange(query)
        // takeIf on a non-empty list keeps the wait going while the content is another type or the
        // search has not answered yet.
        val found = ScreensKoin.await(address.state) {
            (it.iciContentProperty as? IciContentLazyVerticalGridProperty)?.lazyVerticalGrid?.items
                ?.filterIsInstance<SettingSearchEntryProperty>()?.takeIf { entries -> entries.isNotEmpty() }
        }
        // Picking an entry closes the address screen, so the next navigation element must be Up.
        found.first().onClick()
        assertEquals(NavigationElement.Up, navigation())
    }

    @Test
    fun setup_searchesBothAddresses_tollsAndValidate_thenOpensTheDetails() {
        // Opened as from home; after validation the screen navigates to the details, as the last
        // assertion checks.
        val choose = AndroidTrafficInfoChooseViewModel(SavedStateHandle(mapOf("chooseTrafficInfoFromHome" to true)))
        choose.start()
        // singleOrNull makes the wait last until the grid holds exactly one edit card; its
        // callbacks are captured once and reused for both addresses.
        val edit = ScreensKoin.await(choose.state) { grid(it)?.filterIsInstance<InfoTrafficEditProperty>()?.singleOrNull() }
        // Each click must emit ChooseAddress with the request code that pickAddress then uses: 1
        // for the origin, 2 for the destination.
        edit.onOriginClick()
        assertEquals(NavigationElement.ChooseAddress(1), navigation())
        pickAddress(1, "Bordeaux")
        edit.onDestinationClick()
        assertEquals(NavigationElement.ChooseAddress(2), navigation())
        pickAddress(2, "Pessac")

        // Waits for the validate button to become enabled, which in this flow happens once both
        // addresses have been picked.
        val content = ScreensKoin.await(choose.state) {
            (it.iciContentProperty as? IciContentLazyVerticalGridValidateProperty)?.takeIf { c -> c.validateButton.enabled }
        }
        // Turns the single toll toggle off; the wait below holds until a re-rendered state shows
        // it unchecked, so validation runs on state that already has tolls off.
        content.lazyVerticalGrid.items.filterIsInstance<SettingToggleProperty>().single().onCheckedChange(false)
        ScreensKoin.await(choose.state) { grid(it)?.filterIsInstance<SettingToggleProperty>()?.singleOrNull()?.takeIf { t -> !t.switch.checked } }
        (choose.state.value.iciContentProperty as IciContentLazyVerticalGridValidateProperty).validateButton.onClick()

        // Validation leaves the repository holding both picked addresses, with tolls off and
        // traffic info enabled.
        assertEquals("Bordeaux", traffic.originAddress?.name)
        assertEquals("Pessac", traffic.destinationAddress?.city)
        assertFalse(traffic.includeToll)
        assertTrue(traffic.enabled)
        assertEquals(NavigationElement.DetailsTrafficInfo(), navigation())
    }

    @Test
    fun nearMe_asksForThePermission_thenTellsWhenLocationIsOff() {
        val address = AndroidAddressViewModel(SavedStateHandle(mapOf("requestCode" to 1)))
        // A lambda that reads the current state on every call, because the content property may be
        // replaced between the two clicks.
        val nearMe = { (address.state.value.iciContentProperty as IciContentSearchAddressProperty).locationAction!!.onClick() }
        ScreensKoin.until { address.state.value.iciContentProperty as? IciContentSearchAddressProperty }
        nearMe()
        // Without the permission, the first click only raises requestLocationPermission; takeIf
        // turns false into null so until keeps polling.
        ScreensKoin.until { address.modelState.value.requestLocationPermission.takeIf { it } }

        val app = RuntimeEnvironment.getApplication()
        // With the permission granted and location turned off, the second click must show the
        // location-disabled toast.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        nearMe()
        assertEquals(
            app.getString(com.talviren.radio.francebleu.android.R.string.address_location_disabled),
            ScreensKoin.until { ShadowToast.getTextOfLatestToast() },
        )
    }

    @Test
    fun nearMe_withNoLocationFix_tellsThePositionWasNotFound() {
        val address = AndroidAddressViewModel(SavedStateHandle(mapOf("requestCode" to 1)))
        ScreensKoin.until { address.state.value.iciContentProperty as? IciContentSearchAddressProperty }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location is on but no position is set on the shadow, so the click ends in the
        // technical-error toast.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        (address.state.value.iciContentProperty as IciContentSearchAddressProperty).locationAction!!.onClick()
        assertEquals(
            app.getString(com.talviren.radio.francebleu.android.R.string.address_location_technical_error),
            ScreensKoin.until { ShadowToast.getTextOfLatestToast() },
        )
    }

    @Test
    fun details_itinerariesFromTheRoutingService_invertAndRefresh() {
        // Both addresses are seeded before start() so that the first load computes itineraries.
        traffic.originAddress = bordeaux
        traffic.destinationAddress = pessac
        val details = AndroidTrafficInfoDetailsViewModel()
        details.start()
        val maps = ScreensKoin.await(details.state) { it.iciContentProperty as? IciContentMapsProperty }
        // the stand-in routes the straight line with two alternatives: the fastest is first
        val itineraries = maps.lazyVerticalGrid.items.filterIsInstance<ItineraryTrafficItemProperty>()
        // Three itineraries, with the first selected by default and the map starting at Bordeaux's
        // latitude within 1e-4.
        assertEquals(3, itineraries.size)
        assertTrue(itineraries.first().selected)
        assertEquals(44.8378, maps.maps.origin.latitude, 1e-4)

        // Selecting the third itinerary must show in a later state as index 2 being selected.
        itineraries[2].onClick()
        ScreensKoin.await(details.state) { s ->
            (s.iciContentProperty as? IciContentMapsProperty)?.lazyVerticalGrid?.items
                ?.filterIsInstance<ItineraryTrafficItemProperty>()?.takeIf { it.getOrNull(2)?.selected == true }
        }

        // The invert click swaps both addresses in the repository; the wait ends once the map
        // origin has moved to Pessac (44.8067 < 44.81).
        maps.addresses.onInvertClick()
        val inverted = ScreensKoin.await(details.state) { s ->
            (s.iciContentProperty as? IciContentMapsProperty)?.takeIf { it.maps.origin.latitude < 44.81 }
        }
        assertEquals(pessac, traffic.originAddress)
        assertEquals(bordeaux, traffic.destinationAddress)
        // The origin field is built as name, postcode and city: "Pessac, 33600 Pessac".
        assertEquals("Pessac, 33600 Pessac", inverted.addresses.origin.text)

        // The refresh reloads the itineraries; the wait ends on a state with three of them and the
        // first selected again.
        inverted.refreshButton!!.onClick()
        ScreensKoin.await(details.state) { s ->
            (s.iciContentProperty as? IciContentMapsProperty)?.lazyVerticalGrid?.items
                ?.filterIsInstance<ItineraryTrafficItemProperty>()?.takeIf { it.size == 3 && it.first().selected }
        }
    }

    @Test
    fun details_withoutADestination_showTheErrorWhoseRetryReloads() {
        traffic.originAddress = bordeaux
        val details = AndroidTrafficInfoDetailsViewModel()
        details.start()
        // With only an origin set, the details show the error content instead of the map.
        val error = ScreensKoin.await(details.state) { it.iciContentProperty as? IciContentErrorProperty }
        traffic.destinationAddress = pessac
        // The retry action reloads with the destination now set, so the map content must follow.
        error.property.onActionClick!!.invoke()
        ScreensKoin.await(details.state) { it.iciContentProperty as? IciContentMapsProperty }
    }

    @Test
    fun settings_turnTrafficInfoOffAndTollsOn() {
        traffic.setEnable(true)
        traffic.includeToll = false
        // Seeded with traffic info on and tolls off, so that both toggles must change state.
        val settings = AndroidSettingsTrafficInfoViewModel()
        settings.start()
        // Waits until the grid holds exactly two toggles: index 0 is the traffic-info switch and
        // index 1 the toll switch.
        val toggles = ScreensKoin.await(settings.state) { s ->
            (s.iciContentProperty as? IciContentLazyVerticalGridProperty)?.lazyVerticalGrid?.items
                ?.filterIsInstance<SettingToggleProperty>()?.takeIf { it.size == 2 }
        }
        toggles[0].onCheckedChange(false)
        toggles[1].onCheckedChange(true)
        // Polls until the repository shows both changes; takeIf turns false into null so until
        // keeps waiting.
        ScreensKoin.until { (!traffic.enabled && traffic.includeToll).takeIf { it } }
    }
}
