/*
 * Checks the replay tab, show details, episode details, show search, favourites, favourite
 * episodes and podcasts. Each view model comes from the app's Koin, is started, and is driven
 * through the callbacks found in its state. A RouteProbe waits for properties of a given type in a
 * state. It also reports the media ids sent to the player, the stored favourites as a JSON array
 * string, and the last navigation. Paging is driven through the loading row's nextCallback, and
 * favourites are seeded in FavoriteRepository before a view model starts.
 */
package com.talviren.radio.francebleu.android.present.screen.replay

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.present.screen.replay.RouteProbe.Companion.find
import com.talviren.radio.francebleu.android.screen.conceptdetails.AndroidConceptDetailsViewModel
import com.talviren.radio.francebleu.android.screen.conceptssearch.AndroidConceptSearchViewModel
import com.talviren.radio.francebleu.android.screen.episodes.AndroidEpisodesViewModel
import com.talviren.radio.francebleu.android.screen.expressiondetails.AndroidExpressionDetailsViewModel
import com.talviren.radio.francebleu.android.screen.favorites.AndroidFavoritesViewModel
import com.talviren.radio.francebleu.android.screen.podcasts.AndroidPodcastsViewModel
import com.talviren.radio.francebleu.android.screen.replay.AndroidReplayViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The replay tab and the show pages, each route's view model taken from the app's
 * Koin and driven through the callbacks its screen renders, against the stand-in back end:
 * Paris (station 68) has the shows c0, c1 and c2, c0 with 13 episodes.
 */
@RunWith(RobolectricTestRunner::class)
class ReplayShowsTest : StandInBackendTests() {
    private lateinit var probe: RouteProbe

    @Before
    fun start() {
        // A new probe for each test, pointed at the Paris station with department 75 before any
        // view model is created.
        probe = RouteProbe()
        probe.listenTo(RadioStation.PARIS_REGION, "75")
    }

    /**
     * Falls back to the subtitle when an episode has no title, so untitled items still compare by
     * text.
     */
    private fun titles(items: List<ExpressionProperty>) = items.map { it.title?.text ?: it.subtitle?.text }

    @Test
    fun replay_loadsMoreToListen_playsTheLoadedListAsAPlaylist_andRefreshes() {
        val viewModel = getKoin().get<AndroidReplayViewModel>()
        viewModel.start()
        // 21 episodes to listen: a first page of 20, then the loading row asks for the rest
        probe.await<ExpressionProperty>(viewModel.state) { it.size == 20 }
        // The first page ends with a single loading row; calling its nextCallback asks for the
        // next page.
        probe.await<LoadingProperty>(viewModel.state).single().nextCallback()
        val all = probe.await<ExpressionProperty>(viewModel.state) { it.size == 21 }
        assertEquals("Épisode 24", all.last().title?.text)

        // Playing the third row sends that episode first, then the whole loaded list of 21 as the
        // playlist.
        all[2].playerButton!!.onClick()
        val played = probe.played()
        assertEquals("e02", played.first())
        // The playlist follows the list from its start, so it repeats the clicked e02 in its own
        // place.
        assertEquals(listOf("e00", "e01", "e02", "e04"), played.drop(1).take(4))
        // One id besides the playlist: the clicked episode ahead of the 21.
        assertEquals(21, played.size - 1)

        // pulling to refresh fetches the replay again: its first page only
        (viewModel.state.value.iciContentProperty as IciContentPullToRefreshListProperty).onPullToRefresh()
        // Waiting for the loading row again marks the reloaded first page, which is checked below
        // without a further wait.
        probe.await<LoadingProperty>(viewModel.state)
        assertEquals(20, find<ExpressionProperty>(viewModel.state.value.iciContentProperty).size)
    }

    @Test
    fun replay_keepsThePlayingEpisodeMarked_afterAPullToRefresh() {
        val viewModel = getKoin().get<AndroidReplayViewModel>()
        viewModel.start()
        // The third episode's button image before anything plays, for comparison below.
        val idle = probe.await<ExpressionProperty>(viewModel.state) { it.size == 20 }[2].playerButton!!.imageProperty
        probe.await<LoadingProperty>(viewModel.state).single().nextCallback()
        probe.await<ExpressionProperty>(viewModel.state) { it.size == 21 }
        // the player reports it plays the third episode
        val state = PlayerPlaybackState(IciPlaybackStateCompat.PLAYING, "aod-e02", IciMediaType.TYPE_AOD, 0L, null, null)
        getKoin().get<PlayerStateProvider>().apply {
            // Both the current value and an emission are set, so readers of the field and
            // collectors of the flow see the same playing state.
            playerPlaybackState = state
            emitPlayerPlaybackState(state)
        }
        // Waits for the third row's button to change from the idle image, and keeps the playing
        // one.
        val playing = probe.await<ExpressionProperty>(viewModel.state) { it[2].playerButton!!.imageProperty != idle }[2].playerButton!!.imageProperty

        // the refresh brings back the first page only, and the episode still shows as playing
        (viewModel.state.value.iciContentProperty as IciContentPullToRefreshListProperty).onPullToRefresh()
        val refreshed = probe.await<ExpressionProperty>(viewModel.state) { it.size == 20 }
        // The reloaded row shows the playing mark without another player emission.
        assertEquals(playing, refreshed[2].playerButton!!.imageProperty)
    }

    @Test
    fun replay_showsTheFavouriteShowsEpisodes_besideTheWholeToListenList() {
        // Stored before the view model starts, so the replay reads c3 as a favourite when it
        // loads.
        getKoin().get<FavoriteRepository>().insertFavorite("c3")
        val viewModel = getKoin().get<AndroidReplayViewModel>()
        viewModel.start()
        // the favourite show's latest episodes fill their own section; the to-listen list keeps its 20
        probe.await<ExpressionProperty>(viewModel.state) { it.size == 20 }
        // The favourite show's section is the last card row, and its four episode titles come in
        // this order.
        val cards = find<CardPlaysProperty>(viewModel.state.value.iciContentProperty)
        assertEquals(listOf("Sous-titre 3", "Sous-titre 7", "Sous-titre 11", "Sous-titre 15"), cards.last().cardPlayProperties.map { it.title?.text })
    }

    @Test
    fun concept_pagesItsEpisodes_playsOne_andTogglesTheFavourite() {
        val viewModel = getKoin().get<AndroidConceptDetailsViewModel> { parametersOf(SavedStateHandle(mapOf("conceptId" to "c0"))) }
        viewModel.start()
        // c0's episodes come ten to a page, so reaching 13 takes one more page.
        probe.await<ExpressionProperty>(viewModel.state) { it.size == 10 }
        probe.await<LoadingProperty>(viewModel.state).single().nextCallback()
        val episodes = probe.await<ExpressionProperty>(viewModel.state) { it.size == 13 }
        assertEquals("Épisode 24", titles(episodes).last())

        episodes[1].playerButton!!.onClick()
        // Only the first id played is checked here: the clicked episode.
        assertEquals("e04", probe.played().first())

        probe.await<ConceptDetailsProperty>(viewModel.state).single().favoriteButtonContent.onClick()
        // Favourites are stored as a JSON array of show ids; the wait ends once it holds exactly
        // c0.
        ScreensKoin.until { probe.favorites()?.takeIf { it == "[\"c0\"]" } }
    }

    @Test
    fun expression_playsKeepsTheShowAsFavourite_andLinksTheHoroscopeHighlight() {
        // the remote config names c2 Paris's horoscope show, so its episodes link the horoscope highlight
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("stations_config" to "[{\"station_id\":\"68\",\"horoscopeShowId\":\"c2\"}]"))
        // The reset sits in finally, so these shared remote config defaults never leak into later
        // tests.
        try {
            val viewModel = getKoin().get<AndroidExpressionDetailsViewModel> { parametersOf(SavedStateHandle(mapOf("expressionDetailsId" to "e02"))) }
            viewModel.start()
            probe.await<ExpressionDetailsProperty>(viewModel.state).single().buttonPlayer.onClick()
            // An episode page plays its episode alone, with no playlist behind it.
            assertEquals(listOf("e02"), probe.played())

            probe.await<ConceptProperty>(viewModel.state).single().onFavoriteClick()
            // The favourite added from the episode page is the show it belongs to, c2.
            ScreensKoin.until { probe.favorites()?.takeIf { it == "[\"c2\"]" } }

            // Among the article cards, only the one titled "Horoscope du jour" is clicked, and it
            // opens highlight h2.
            probe.await<ArticleCardProperty>(viewModel.state).single { it.title?.text == "Horoscope du jour" }.onClick()
            assertEquals("h2", (probe.navigation() as NavigationElement.Highlight).highlightId)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("stations_config" to "[]"))
        }
    }

    @Test
    fun conceptSearch_findsTheStationsShows_andAddsAFavourite() {
        val viewModel = getKoin().get<AndroidConceptSearchViewModel>()
        viewModel.start()
        // All three Paris shows are listed before the search.
        probe.await<ConceptProperty>(viewModel.state) { it.size == 3 }
        // the search field sits in the top bar
        find<SearchFieldProperty>(viewModel.state.value).single().onValueChange("matin")
        // The query "matin" leaves one show, La matinale, which is c1.
        val found = probe.await<ConceptProperty>(viewModel.state) { it.size == 1 }
        assertEquals("La matinale", found.single().title.text)

        found.single().onFavoriteClick()
        ScreensKoin.until { probe.favorites()?.takeIf { it == "[\"c1\"]" } }
    }

    @Test
    fun favorites_listTheKeptShows_removeOne_andOpenAnother() {
        // Both shows are stored before the list loads; c1 is La matinale and c3 is Les histoires.
        getKoin().get<FavoriteRepository>().run { insertFavorite("c1"); insertFavorite("c3") }
        val viewModel = getKoin().get<AndroidFavoritesViewModel>()
        viewModel.start()
        val kept = probe.await<ConceptProperty>(viewModel.state) { it.size == 2 }
        assertEquals(listOf("La matinale", "Les histoires"), kept.map { it.title.text })

        // Clicking the favourite button on a kept show removes it, leaving only c3 stored.
        kept.first().onFavoriteClick()
        val left = probe.await<ConceptProperty>(viewModel.state) { it.size == 1 }
        assertEquals("[\"c3\"]", probe.favorites())
        // A card click opens that show's page.
        left.single().onCardClick()
        assertEquals("c3", (probe.navigation() as NavigationElement.Concept).conceptId)
    }

    @Test
    fun episodes_ofTheFavouriteShows_loadMore_playAsAPlaylist_andOpen() {
        // Three favourite shows feed one episode list of 21 in all, with 20 on the first page.
        getKoin().get<FavoriteRepository>().run { insertFavorite("c1"); insertFavorite("c2"); insertFavorite("c0") }
        val viewModel = getKoin().get<AndroidEpisodesViewModel>()
        viewModel.start()
        probe.await<ExpressionProperty>(viewModel.state) { it.size == 20 }
        probe.await<LoadingProperty>(viewModel.state).single().nextCallback()
        val episodes = probe.await<ExpressionProperty>(viewModel.state) { it.size == 21 }

        episodes[1].playerButton!!.onClick()
        val played = probe.played()
        // Playing the second row sends e01 first, then the playlist from the top of the list: e00,
        // e01, e02.
        assertEquals(listOf("e01", "e00", "e01", "e02"), played.take(4))
        // The playlist ends with the last loaded episode, e24.
        assertEquals("e24", played.last())
        // Clicking the row itself, not its player button, opens the episode's page.
        episodes[2].onClickItem()
        assertEquals("e02", (probe.navigation() as NavigationElement.Expression).expressionId)
    }

    @Test
    fun podcasts_listTheShows_andOpenOne() {
        val viewModel = getKoin().get<AndroidPodcastsViewModel>()
        viewModel.start()
        val podcasts = probe.await<PodcastProperty>(viewModel.state)
        // Four shows, in the order the page lists them.
        assertEquals(listOf("Le journal", "La matinale", "L'horoscope", "Les histoires"), podcasts.map { it.title.text })

        // The fourth podcast, Les histoires, is the show c3.
        podcasts[3].onClick()
        assertEquals("c3", (probe.navigation() as NavigationElement.Concept).conceptId)
    }
}
