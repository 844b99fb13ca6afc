/*
 * Each test starts the app with StartedPlayer.startIn and keeps the activity in the inherited
 * activity field. It taps buttons found by a nearby text and a label, then waits until the player
 * reports a state. The state returned by await carries a mediaId that ends in .live for a live
 * stream and in .aod for an episode. Play and stop use the same nearby text, so each pair of taps
 * checks that the one button toggles.
 */
package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * From the started app's home (after onboarding), the play buttons a user taps reach the player
 * service's session, which plays the stand-in's stream: the web radio card and the web radio's
 * page (each then stopped by the same button), an "À écouter" episode, and the live-video toast
 * while the live of a station with a video plays.
 * A tall screen shows the whole home at once.
 */
class HomePlaybackStartTest : PlayerStartTest() {

    @Test
    fun theWebRadioCardPlaysThenStops() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "En continu - Musique 100% chanson", "Lecture")
        // The expected id is the web radio's id 5601 with .live, the same id the detail page below
        // is opened with.
        assertEquals("5601.live", StartedPlayer.await(activity, PLAYING).mediaId)

        StartedPlayer.tapButton(activity, "En continu - Musique 100% chanson", "Arrêt")
        assertEquals("5601.live", StartedPlayer.await(activity, STOPPED).mediaId)
    }

    @Test
    fun theWebRadioPagePlaysThenStops() {
        activity = StartedPlayer.startIn()
        // The navigator is called directly, so the page opens without first finding the card.
        GlobalContext.get().get<MainNavigator>().navigateTo(NavigationElement.WebRadioDetail("5601"))
        StartedApp.await(activity, "Lire")
        StartedApp.tap(activity, "Lire")
        assertEquals("5601.live", StartedPlayer.await(activity, PLAYING).mediaId)

        // While the stream plays, the page's button reads Pause instead of Lire; tapping it here
        // ends in STOPPED, not PAUSED.
        StartedApp.await(activity, "Pause")
        StartedApp.tap(activity, "Pause")
        assertEquals("5601.live", StartedPlayer.await(activity, STOPPED).mediaId)
    }

    @Test
    fun anEpisodeToListenPlays() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "Épisode 1", "Lecture")
        assertEquals("e01.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun whileALiveWithAVideoPlaysTheToastOffersIt() {
        // Starts with "59" and RadioStation.NORD, so the home's live card plays 36.live instead of
        // the 27.live of the default start.
        activity = StartedPlayer.startIn("59", RadioStation.NORD)
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        assertEquals("36.live", StartedPlayer.await(activity, PLAYING).mediaId)
        // await returns the texts on screen once Accéder au direct shows, and Fermer le lecteur
        // must be among them at that moment.
        val texts = StartedApp.await(activity, "Accéder au direct")
        assertTrue(texts.toString(), "Fermer le lecteur" in texts)
    }
}
