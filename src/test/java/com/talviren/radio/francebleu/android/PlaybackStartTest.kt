package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.STOPPED
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import android.app.Activity
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * From the started app (after onboarding in Gironde), the play buttons a user taps reach the
 * player service's session, which plays the stand-in's live stream: the home's live card (then
 * its stop), the Direct tab and the station list (opened through the app's navigator, as a tap
 * hands it on).
 * A tall screen shows the whole home at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PlaybackStartTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/standin/data")).start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var activity: Activity

    @After
    fun leave() = StartedPlayer.leave(activity)

    private fun open(element: NavigationElement, text: String) = StartedPlayer.startIn().also {
        activity = it
        GlobalContext.get().get<MainNavigator>().navigateTo(element)
        StartedApp.await(it, text)
    }

    @Test
    fun theLiveCardPlaysTheStationThenStopsIt() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapButton(activity, "radio", "Lecture")
        assertEquals("27.live", StartedPlayer.await(activity, PLAYING).mediaId)

        StartedPlayer.tapButton(activity, "radio", "Arrêt")
        assertEquals("27.live", StartedPlayer.await(activity, STOPPED).mediaId)
    }

    @Test
    fun theDirectTabPlaysTheLive() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapLast(activity, "Direct")
        StartedApp.await(activity, "Grille des programmes")
        StartedPlayer.tapButton(activity, null, "Lecture")
        assertEquals("27.live", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun theStationListPlaysAnotherStation() {
        activity = open(NavigationElement.Stations, "Liste des stations")
        StartedPlayer.tapButton(activity, "Alsace", "Lecture")
        assertEquals("12.live", StartedPlayer.await(activity, PLAYING).mediaId)
    }
}
