/*
 * Runs the station list and the TV antenna list view models from LiveScreens' Koin against the
 * StandInBackendTests back end. Each test waits for search content, types a query, waits until the
 * state reflects it, and triggers the single result. It then checks the player call or the
 * navigation, clears the field, and waits until the full list returns. A channel watched on its
 * web site goes through a confirmation dialog before the Web navigation.
 */
package com.talviren.radio.francebleu.android.present.screen.stations

import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.AntennaProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioStationProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.present.screen.home.LiveScreens
import com.talviren.radio.francebleu.android.screen.antenna.AndroidAntennaViewModel
import com.talviren.radio.francebleu.android.screen.stations.AndroidStationsViewModel
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The radio stations list and the TV antennas list on the view models the app's
 * Koin builds, against the stand-in back end: search, clear, and play reach the player or the
 * video navigation.
 */
@RunWith(RobolectricTestRunner::class)
class StationListsTest : StandInBackendTests() {
    /**
     * Created before each test and closed after it.
     */
    private lateinit var screens: LiveScreens

    @Before
    fun start() {
        screens = LiveScreens()
    }

    @After
    fun stop() = screens.close()

    /**
     * Waits until the content is a search screen that until accepts. The default predicate takes
     * the first search state shown.
     */
    private fun StateFlow<IciScaffoldProperty>.search(until: (IciContentSearchProperty) -> Boolean = { true }) =
        ScreensKoin.until { (value.iciContentProperty as? IciContentSearchProperty)?.takeIf(until) }

    @Test
    fun aSearchedStationPlaysItsLive_clearingShowsThemAll() {
        val stations = screens.koin.get<AndroidStationsViewModel>()
        stations.start()
        // Counted before any query, so clearing the search can be checked against it.
        val all = stations.state.search().lazyVerticalGrid.items.size

        stations.state.search().searchField.onValueChange("gironde")
        // Waiting for the typed text to show in the field ensures the items come from the filtered
        // state; single() then requires exactly one station.
        val found = stations.state.search { it.searchField.text == "gironde" }.lazyVerticalGrid.items
        val gironde = found.filterIsInstance<RadioStationProperty>().single()
        assertEquals("Gironde", gironde.title.text)
        gironde.playerButton!!.onClick()
        // The recorded call text doubles as the assertion message, so a failure shows what was
        // played.
        val play = screens.called("playLive(")
        // The live stream address is built from the back end's own URL, so the check follows
        // whatever port it runs on.
        assertTrue(play, play.startsWith("playLive(StationDetails(id=27") && play.endsWith("${backend.url()}audio/live.wav)"))

        stations.state.search().searchField.onCrossClick()
        // Checks that more than one station exists, so the restored count proves the filter was
        // lifted.
        assertTrue(all > 1)
        stations.state.search { it.lazyVerticalGrid.items.size == all }
    }

    @Test
    fun aSearchedAntennaOpensItsVideoLive_clearingShowsThemAll() {
        val antennas = screens.koin.get<AndroidAntennaViewModel>()
        antennas.start()
        val names = antennas.state.search().lazyVerticalGrid.items.filterIsInstance<AntennaProperty>().map { it.title.text }
        // The antennas must come in this order.
        assertEquals(listOf("Télé régionale Paris", "Télé régionale Aquitaine", "France 3 Aquitaine", "Télé régionale Nord"), names)

        antennas.state.search().searchField.onValueChange("paris")
        antennas.state.search { it.searchField.text == "paris" }.lazyVerticalGrid.items
            .filterIsInstance<AntennaProperty>().single().onPlay()
        assertEquals(
            NavigationElement.DailymotionVideo("Télé régionale Paris", "x-paris", true),
            screens.navigated(NavigationElement.DailymotionVideo::class.java),
        )

        antennas.state.search().searchField.onCrossClick()
        // Clearing must bring all four antennas back before the last one is played.
        val all = antennas.state.search { it.lazyVerticalGrid.items.filterIsInstance<AntennaProperty>().size == 4 }
        // a channel watched on its web site: the app says so first, then opens it
        all.lazyVerticalGrid.items.filterIsInstance<AntennaProperty>().last().onPlay()
        // The channel opens only after the dialog's positive action; !! fails the test if the
        // dialog has none.
        ScreensKoin.until { antennas.state.value.iciAlertDialogProperty }.onPositive!!()
        assertEquals("https://www.example.org/direct/nord", screens.navigated(NavigationElement.Web::class.java).url)
    }
}
