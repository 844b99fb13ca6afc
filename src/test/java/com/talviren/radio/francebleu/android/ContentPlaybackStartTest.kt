/*
 * Each test starts the app, reaches a recorded piece of content by tapping visible text, then
 * waits for the player to report PLAYING and checks the media id it plays. activity is inherited
 * from PlayerStartTest and is assigned by every test before use. StartedApp handles taps and waits
 * on screens. StartedPlayer adds the player's start, its buttons, its queue and its state.
 */
package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat.PLAYING
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * From the started app (after onboarding in Gironde), the plays of recorded content a user taps
 * reach the player service's session, which plays the stand-in's finite episode file: a show of
 * yesterday's program grid, the Replay tab (its episodes queued as a playlist), a show page's last
 * episode, an episode page's "Lire", a new episode of a show made a favourite, and an article's
 * audio embed (the article, of another department, opened through the app's navigator, as a link
 * to it hands it on). A tall screen shows each whole screen at once.
 */
class ContentPlaybackStartTest : PlayerStartTest() {
    companion object {
        /**
         * Dates are computed in this zone, so the expected id does not depend on the JVM's default
         * zone.
         */
        private val PARIS = ZoneId.of("Europe/Paris")
    }

    /** The started app's Replay tab. */
    private fun replay() {
        activity = StartedPlayer.startIn()
        StartedPlayer.tapLast(activity, "Replay")
        // Waiting for the Épisodes heading ensures the tab has loaded before a test taps inside
        // it.
        StartedApp.await(activity, "Épisodes")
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
        // Yesterday's midnight in this zone, as epoch seconds, is the number embedded in the
        // expected media id after the p0- prefix.
        val yesterday = LocalDate.now(PARIS).minusDays(1).atStartOfDay(PARIS).toEpochSecond()
        assertEquals("p0-$yesterday.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun theReplayTabPlaysAnEpisodeAsAPlaylist() {
        replay()
        StartedPlayer.tapButton(activity, "Épisode 1", "Lecture")
        assertEquals("e01.aod", StartedPlayer.await(activity, PLAYING).mediaId)
        // the tab's episodes, in its order
        val queue = StartedPlayer.queue().map { it!!.substringAfterLast('/') }
        assertEquals(listOf("e00.aod", "e01.aod", "e03.aod"), queue.take(3))
        // The whole tab is queued, 20 items, not just the first three checked above.
        assertEquals(20, queue.size)
    }

    @Test
    fun aShowPagePlaysItsEpisode() {
        replay()
        StartedApp.tap(activity, "Le journal")
        StartedApp.await(activity, "Dernier épisode")
        StartedPlayer.tapButton(activity, "Dernier épisode", "Lecture")
        assertEquals("e00.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun anEpisodePageReadsIt() {
        replay()
        StartedApp.tap(activity, "Épisode 0")
        StartedApp.await(activity, "Résumé de l'épisode 0")
        StartedApp.tap(activity, "Lire")
        assertEquals("e00.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun aNewEpisodeOfAFavouriteShowPlays() {
        replay()
        StartedApp.tap(activity, "Le journal")
        StartedApp.tap(activity, "Ajouter aux favoris")
        StartedPlayer.tapButton(activity, null, "Retour")
        StartedPlayer.tapButton(activity, "Épisodes", "Voir plus")
        StartedApp.await(activity, "Favoris")
        StartedApp.tap(activity, "Nouveaux épisodes")
        StartedApp.await(activity, "Épisode 4")
        StartedPlayer.tapButton(activity, "Épisode 4", "Lecture")
        assertEquals("e04.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }

    @Test
    fun anArticlesAudioPlays() {
        activity = StartedPlayer.startIn()
        // Navigates straight through the navigator registered in Koin instead of tapping, passing
        // tab-bar provenance, the article id and a local article context.
        GlobalContext.get().get<MainNavigator>()
            .navigateTo(NavigationElement.Article(AppZoneProvenance.Tabbar, "RF_v01", ArticleContext.LOCAL, AtPosition.NonApplicable))
        StartedApp.await(activity, "Un article avec sa vidéo, un son et une image.")
        // Unlike the other taps, this one targets the page content by the identifier
        // audio-player-button rather than by visible text.
        StartedPlayer.tapInPage(activity, "audio-player-button")
        assertEquals("aud1.aod", StartedPlayer.await(activity, PLAYING).mediaId)
    }
}
