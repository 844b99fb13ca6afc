/*
 * Drives the Direct tab's view model, built by the app's Koin with a SavedStateHandle, through the
 * callbacks in its rendered state, and checks what reaches the recorded player and the navigator.
 * Each test gets a fresh LiveScreens in start and closes it in stop, so recorded calls and
 * navigations never carry over. The view model's start must run before its state fills, and
 * ScreensKoin.until waits for each non-null result read from that state. With the react flag set,
 * the sheet has to be dismissed before the list's actions are clicked, so a reopened sheet can be
 * told apart from the first one.
 */
package com.talviren.radio.francebleu.android.present.screen.direct

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionLiveProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.present.screen.home.LiveScreens
import com.talviren.radio.francebleu.android.screen.direct.AndroidDirectViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * The Direct tab on the view model the app's Koin builds, against the stand-in back end:
 * its rows play the live and the web radio, open the TV live, and the react sheet hands its
 * contacts to the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class DirectActionsTest : StandInBackendTests() {
    private lateinit var screens: LiveScreens

    @Before
    fun start() {
        screens = LiveScreens()
        // Station and department are set before any view model is built, so the view models built
        // later read them.
        screens.chooseGironde()
    }

    @After
    fun stop() = screens.close()

    @Test
    fun theDirectPlaysItsLives_opensTheTvLive_andItsReactSheetReachesTheStation() {
        // A "directOpenReact" of true makes start open the react sheet, which the test waits for
        // next.
        val direct = screens.koin.get<AndroidDirectViewModel> {
            parametersOf(SavedStateHandle(mapOf("directOpenReact" to true)))
        }
        direct.start()
        // opened from a "react" link: the station's contacts show in the sheet
        val sheet = ScreensKoin.until { direct.state.value.iciBottomSheetContentProperty }
        // The cast throws if the sheet holds other content; only ActionItemProperty items are
        // taken as contacts.
        val contacts = (sheet.content as IciContentLazyVerticalGridProperty).lazyVerticalGrid.items.filterIsInstance<ActionItemProperty>()
        // Every contact is clicked, and navigated returns the last element of each type, so the
        // contacts' order does not matter.
        contacts.forEach { it.onClick() }
        assertEquals("0100000000", screens.navigated(NavigationElement.PhoneNumber::class.java).uri)
        assertEquals("antenne27@example.org", screens.navigated(NavigationElement.EmailSender::class.java).emailAddress)
        sheet.onDismiss()
        // Waiting for the sheet to close means the wait further down can only be met by a newly
        // opened sheet.
        ScreensKoin.until { direct.state.value.takeIf { it.iciBottomSheetContentProperty == null } }

        val items = ScreensKoin.until {
            (direct.state.value.iciContentProperty as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items
        }
        // react (the sheet again), programs, stations, antennas, then a web radio's songs
        val actions = items.filterIsInstance<ActionItemProperty>()
        actions.forEach { it.onClick() }
        ScreensKoin.until { direct.state.value.iciBottomSheetContentProperty }
        // React opens the sheet instead of navigating, so the other actions give actions.size - 1
        // navigations; with six actions, the last five are taken and their first four are checked.
        assertEquals(
            listOf(NavigationElement.ProgramGrid, NavigationElement.Stations, NavigationElement.Antenna, NavigationElement.WebRadioDetail("5601")),
            screens.navigations.takeLast(actions.size - 1).take(4),
        )
        val rows = items.filterIsInstance<ExpressionLiveProperty>()
        rows[0].playerButton.onClick()
        // The recorded call's text holds the arguments' toString, so the station id is matched by
        // prefix.
        assertTrue(screens.called("playLive(").startsWith("playLive(StationDetails(id=27"))
        rows[1].playerButton.onClick()
        // The TV row navigates to the video instead of calling the player.
        assertEquals("live-france3-alpes", screens.navigated(NavigationElement.TelroBexVideo::class.java).mediaId)
        rows[2].playerButton.onClick()
        val music = screens.called("playLive(StationDetails(id=5601")
        assertTrue(music, music.endsWith("${backend.url()}audio/live.wav)"))
    }

    @Test
    fun aWebRadioTheAppCannotPlay_saysSoInsteadOfTogglingAnother() {
        // With the flag off, no sheet opens, so the list is read straight away.
        val direct = screens.koin.get<AndroidDirectViewModel> { parametersOf(SavedStateHandle(mapOf("directOpenReact" to false))) }
        direct.start()
        val rows = ScreensKoin.until {
            (direct.state.value.iciContentProperty as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items
        }.filterIsInstance<ExpressionLiveProperty>()
        // the jazz web radio has no station of the app's
        rows.single { it.subtitle?.text == "Musique 100% jazz" }.playerButton.onClick()
        ScreensKoin.until { direct.state.value.iciSnackBarProperty }
        // Neither a playLive nor a pause may be recorded, so the tap toggled no other stream.
        assertEquals(emptyList<String>(), screens.player.filter { it.startsWith("playLive(") || it.startsWith("pause(") })
    }
}
