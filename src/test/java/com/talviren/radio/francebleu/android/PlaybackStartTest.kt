/*
 * Each test starts the app with StartedPlayer.startIn and taps a play button found by a nearby
 * text, or by no text on the Direct screen. It then waits until the player session reports a state
 * on the expected media id. open starts the app, navigates to a screen through MainNavigator and
 * returns once that screen's text shows. Every test keeps the started activity in the shared
 * activity field.
 */
package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * From the started app (after onboarding in Gironde), the play buttons a user taps reach the
 * player service's session, which plays the stand-in's live stream: the home's live card (then
 * its stop), the Direct tab and the station list (opened through the app's navigator, as a tap
 * hands it on).
 * A tall screen shows the whole home at once.
 */
class PlaybackStartTest : PlayerStartTest() {

    /**
     * also returns the started activity after the screen's text shows, so callers get it ready to
     * tap.
     */
    private fun open(element: NavigationElement, text: String) = StartedPlayer.startIn().also {
        activity = it
        GlobalContext.get().get<MainNavigator>().navigateTo(element)
        StartedApp.await(it, text)
    }

    @Test
    fun theLiveCardPlaysTheStationThenStopsIt() {
        activity = StartedPlayer.startIn()
        // The home's live card is found by the text radio, and it plays 27.live.
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        assertEquals("27.live", StartedPlayer.await(activity, PLAYING).mediaId)

        StartedPlayer.tapButton(activity, "radio", "Arrêt")
        assertEquals("27.live", StartedPlayer.await(activity, STOPPED).mediaId)
    }

    @Test
    fun theDirectTabPlaysTheLive() {
        activity = StartedPlayer.startIn()
        // tapLast picks the last view showing Direct.
        StartedPlayer.tapLast(activity, "Direct")
        StartedApp.await(activity, "Grille des programmes")
        // A null nearby text leaves the Lecture button unnarrowed on the Direct screen.
        StartedPlayer.tapButton(activity, null, "Lecture")
        assertEquals("27.live", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun theStationListPlaysAnotherStation() {
        activity = open(NavigationElement.Stations, "Liste des stations")
        StartedPlayer.tapButton(activity, "Alsace", "Lecture")
        // Alsace's live is 12.live, unlike the home's 27.live.
        assertEquals("12.live", StartedPlayer.await(activity, PLAYING).mediaId)
    }
}
