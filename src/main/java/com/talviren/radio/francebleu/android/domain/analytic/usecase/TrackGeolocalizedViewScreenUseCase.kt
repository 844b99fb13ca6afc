/*
 * Turns screen-open notifications into analytics tracking calls. Each send method takes a Screen
 * variant and reads the current station where it needs one. It loads any diffusion, article or
 * show the screen refers to, builds the matching TrackingScreen and passes it to
 * AnalyticDomain.trackScreen. Methods that need a station return without tracking when none is
 * available. Diffusion and article lookups block the calling thread until they finish. The menu
 * method takes another path: it builds a ScreenViewed with fixed extras and sends it through
 * trackGeolocalizedScreen.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.model.Screen
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.utils.TagUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * Each method is independent and keeps no state between calls, so callers may invoke them in any
 * order.
 */
internal class TrackGeolocalizedViewScreenUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain,
    private val actualityDomain: ActualityDomain,
    private val stationRepository: StationRepository,
    private val stationDomain: StationDomain,
) {
    fun sendLiveTabScreen(screen: Screen.Live) {
        // A null station ends the method here, so no live screen is recorded.
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Live(station = station)
        )
    }

    fun sendReplayTabScreen(screen: Screen) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Replay(station = station)
        )
    }

    fun sendProgramGridScreen(screen: Screen.ProgramGrid) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.ProgramGrid(programGridDay = screen.programGridDay, station = station)
        )
    }

    fun sendForYouTabScreen(screen: Screen.ForYou) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.ForYou(region = screen.region, station = station)
        )
    }

    /**
     * Sends the station's title as the slug, not the station object itself.
     */
    fun sendLocalActualitiesScreen(screen: Screen.LocalActualities) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.LocalActualities(
                appZoneProvenance = screen.appZoneProvenance,
                stationSlug = station.title
            )
        )
    }

    /**
     * Tracks a fixed screen object without reading a station, so it is sent even when no station
     * is available.
     */
    fun sendForYouOnboardingScreen(screen: Screen.ForYouOnboarding) {
        analyticDomain.trackScreen(
            TrackingScreen.ForYouOnboarding
        )
    }

    fun sendForYouRegionsScreen(screen: Screen.ForYouRegions) {
        analyticDomain.trackScreen(
            TrackingScreen.ForYouRegions
        )
    }

    fun sendFavoritesScreen(screen: Screen.Favorites) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Favorites(station = station)
        )
    }

    fun sendFavoriteNewEpisodesScreen(screen: Screen.FavoriteNewEpisodes) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.FavoriteNewEpisodes(station = station)
        )
    }

    fun sendDiffusionOpen(screen: Screen.Diffusion) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        // blockingGet waits for the lookup to finish and rethrows any error it ends with. A failed
        // load therefore propagates out of this method, and nothing is tracked.
        val diffusion = actualityDomain.getDiffusion(screen.diffusionId).blockingGet()
        // Passes the full station list from the repository as well as the current station.
        analyticDomain.trackScreen(
            TrackingScreen.Diffusion(
                appZoneProvenance = screen.appZoneProvenance,
                diffusion = diffusion,
                stations = stationRepository.getStations(),
                station = station
            )
        )
    }

    /**
     * Unlike sendDiffusionOpen, this method reads no current station, so it still tracks when none
     * is selected.
     */
    fun sendVideoBottomSheetOpen(screen: Screen.VideoBottomSheet) {
        val diffusion = actualityDomain.getDiffusion(screen.diffusionId).blockingGet()
        analyticDomain.trackScreen(
            TrackingScreen.VideoBottomSheet(
                diffusion = diffusion,
                stations = stationRepository.getStations(),
            )
        )
    }

    fun sendArticleOpen(screen: Screen.Article) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        // Blocks like the diffusion lookup, and a failed article load propagates before
        // trackScreen is reached.
        val article = actualityDomain.getArticle(screen.articleId).blockingGet()
        analyticDomain.trackScreen(
            TrackingScreen.Article(
                appZoneProvenance = screen.appZoneProvenance,
                article = article,
                stations = stationRepository.getStations(),
                station = station,
                position = screen.position,
            )
        )
    }

    fun sendHoroscopeOpen(screen: Screen.Horoscope) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Horoscope(station = station)
        )
    }

    /**
     * Takes no screen argument and needs no station, so every call produces one tracking event.
     */
    fun sendSudokuOpen() {
        analyticDomain.trackScreen(
            TrackingScreen.SudokuLobby
        )
    }

    fun sendShowOpen(screen: Screen.Show) {
        // Reads the station from the value currently held by getCurrentBleuStation instead of
        // calling getBleuStationCoroutines. A null value skips tracking.
        val station = stationDomain.getCurrentBleuStation().value ?: return
        // The whole construction is guarded, including getShowById. Any exception is logged as a
        // warning and the method returns without tracking, so the error never reaches the caller.
        val trackingScreen = try {
            TrackingScreen.Show(
                appZoneProvenance = screen.appZoneProvenance,
                show = actualityDomain.getShowById(screen.showId),
                station = station
            )
        } catch (exception: Exception) {
            Timber.tag(LOG_TAG).w(exception, "Cannot get show")
            return
        }
        analyticDomain.trackScreen(trackingScreen)
    }

    fun sendShowsSearchOpen(screen: Screen.ShowsSearch) {
        analyticDomain.trackScreen(
            TrackingScreen.ShowsSearch
        )
    }

    /**
     * Builds the event directly instead of through a TrackingScreen. The page comes from the given
     * ViewScreen, the extras map fixes keys "2" and "8", and mustShowStationName is set to true.
     * No station lookup happens here, so this method always sends an event.
     */
    fun sentMenuOpen(settings: ViewScreen) {
        val extras = mapOf(
            "2" to SITE_INDICATOR_SERVICES,
            "8" to "france_bleu",
        )
        analyticDomain.trackGeolocalizedScreen(
            ScreenViewed(
                screen = settings.page,
                extras = extras,
                mustShowStationName = true
            )
        )
    }

    fun sendFolderOpen(screen: Screen.Folder) {
        // Like sendShowOpen, reads the held station value, and a null value means nothing is
        // tracked.
        val station = stationDomain.getCurrentBleuStation().value ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Folder(
                appZoneProvenance = screen.appZoneProvenance,
                folderSlug = TagUtils.newSlugify(screen.folderTitle),
                station = station
            )
        )
    }

    fun sendHoroscopeFolderOpen(screen: Screen.HoroscopeFolder) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.HoroscopeFolder(
                appZoneProvenance = screen.appZoneProvenance,
                folderId = screen.folderId,
                station = station
            )
        )
    }

    fun sendWeatherOpen(screen: Screen.Weather) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.Weather(
                station = station
            )
        )
    }

    fun sendPodcastNativeListOpen(screen: Screen.NativePodcastList) {
        val station = stationDomain.getBleuStationCoroutines() ?: return
        analyticDomain.trackScreen(
            TrackingScreen.PodcastNativeList(station = station)
        )
    }

    companion object {
        /**
         * Tag for the Timber warning logged when a show cannot be loaded.
         */
        private const val LOG_TAG = "TGVSUseCase"
    }
}
