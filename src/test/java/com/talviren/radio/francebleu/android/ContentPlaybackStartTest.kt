package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import android.app.Activity
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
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
 * From the started app (after onboarding in Gironde), the plays of recorded content reach the
 * player service's session, which plays the stand-in's finite episode file: a show of the program
 * grid, the Replay tab (its episodes queued as a playlist), a show page's episode, an episode's
 * page, a new episode of a favourite show and an article's audio. Screens the app opens from
 * elsewhere are reached through its navigator, as a tap hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ContentPlaybackStartTest {
    companion object {
        private val PARIS = ZoneId.of("Europe/Paris")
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
    fun aShowOfYesterdaysProgramGridPlays() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapLast(activity, "Direct")
        StartedApp.tap(activity, "Grille des programmes")
        StartedApp.await(activity, "Hier")
        StartedApp.tap(activity, "Hier")
        StartedApp.await(activity, "La nuit")
        StartedPlayer.tapButton(activity, "La nuit", "Lecture")
        val yesterday = LocalDate.now(PARIS).minusDays(1).atStartOfDay(PARIS).toEpochSecond()
        assertEquals("p0-$yesterday.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun theReplayTabPlaysAnEpisodeAsAPlaylist() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapLast(activity, "Replay")
        StartedApp.await(activity, "Épisodes")
        StartedPlayer.tapButton(activity, "Épisode 1", "Lecture")
        assertEquals("e01.aod", StartedPlayer.await(activity, PLAYING).mediaId)
        // the tab's episodes, in its order
        val queue = StartedPlayer.queue(activity).map { it!!.substringAfterLast('/') }
        assertEquals(listOf("e00.aod", "e01.aod", "e03.aod"), queue.take(3))
        assertEquals(20, queue.size)
    }

    @Test
    fun aShowPagePlaysItsEpisode() {
        open(NavigationElement.Concept(AppZoneProvenance.Tabbar, "c0"), "Dernier épisode")
        StartedPlayer.tapButton(activity, "Dernier épisode", "Lecture")
        assertEquals("e00.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun anEpisodePageReadsIt() {
        open(NavigationElement.Expression(AppZoneProvenance.Tabbar, "e00"), "Résumé de l'épisode 0")
        StartedApp.tap(activity, "Lire")
        assertEquals("e00.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun aNewEpisodeOfAFavouriteShowPlays() {
        GlobalContext.get().get<FavoriteRepository>().insertFavorite("c0")
        open(NavigationElement.FavoriteNewEpisodes, "Épisode 0")
        StartedPlayer.tapButton(activity, "Épisode 0", "Lecture")
        assertEquals("e00.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun anArticlesAudioPlays() {
        open(NavigationElement.Article(AppZoneProvenance.Tabbar, "RF_v01", ArticleContext.LOCAL, AtPosition.NonApplicable), "Un article avec sa vidéo, un son et une image.")
        StartedPlayer.tapInPage(activity, "audio-player-button")
        assertEquals("aud1.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }
}
