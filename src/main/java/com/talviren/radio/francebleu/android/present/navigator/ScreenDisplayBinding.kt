/*
 * Publishes screen-display events on two streams: one carries Screen values for fragment-level
 * screens, and the other carries ActivityNavigationElement values for activities. Each public bind
 * method builds the value for one screen, adding any ids, provenance or day it is given, and
 * pushes it through one of two private helpers. Both streams are PublishSubjects, so an event
 * reaches only observers subscribed at the moment of the bind call. Nothing is buffered or
 * replayed for later subscribers.
 */
package com.talviren.radio.francebleu.android.present.navigator

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay
import com.talviren.radio.francebleu.android.domain.analytic.model.Screen

import io.reactivex.subjects.PublishSubject

class ScreenDisplayBinding {

    /**
     * Receives every Screen passed to bindDisplayedView. Observers of fragment screens subscribe
     * here.
     */
    val fragmentDisplayedObservable: PublishSubject<Screen> = PublishSubject.create()
    /**
     * Keeps activity displays apart from fragment screens, so an observer of one stream never sees
     * the other's events.
     */
    val activityDisplayedObservable: PublishSubject<ActivityNavigationElement> = PublishSubject.create()

    fun bindLiveDisplayed() = bindDisplayedView(Screen.Live)

    fun bindReplayDisplayed() = bindDisplayedView(Screen.Replay)

    fun bindFavoritesDisplayed() = bindDisplayedView(Screen.Favorites)

    fun bindFavoriteNewEpisodesDisplayed() =
        bindDisplayedView(Screen.FavoriteNewEpisodes)

    fun bindProgramGridDisplayed(programGridDay: ProgramGridDay) =
        bindDisplayedView(Screen.ProgramGrid(programGridDay))

    fun bindForYouDisplayed(region: String) = bindDisplayedView(Screen.ForYou(region))

    fun bindForYouOnboardingDisplayed() = bindDisplayedView(Screen.ForYouOnboarding)

    fun bindForYouRegionsDisplayed() = bindDisplayedView(Screen.ForYouRegions)

    fun bindContactUsDisplayed() = bindDisplayedView(Screen.SettingsContactUs)

    fun bindCreditsDisplayed() = bindDisplayedView(Screen.SettingsCredits)

    fun bindAccessibilityPageDisplayed() = bindDisplayedView(Screen.SettingsAccessibilityPage)

    fun bindImproveDisplayed() = bindDisplayedView(Screen.SettingsImprove)

    /**
     * The emitted screen keeps provenance, article id and position. Region, preset and the other
     * article navigation fields are not part of it.
     */
    fun bindArticleDisplayed(
        appZoneProvenance: AppZoneProvenance,
        articleId: String,
        position: AtPosition,
    ) = bindDisplayedView(Screen.Article(appZoneProvenance, articleId, position))

    fun bindDiffusionDisplayed(
        appZoneProvenance: AppZoneProvenance,
        diffusionId: String,
    ) = bindDisplayedView(Screen.Diffusion(appZoneProvenance, diffusionId))

    fun bindShowsDisplayed(
        appZoneProvenance: AppZoneProvenance,
        showId: String,
    ) = bindDisplayedView(Screen.Show(appZoneProvenance, showId))

    fun bindShowsSearchDisplayed() = bindDisplayedView(Screen.ShowsSearch)

    fun bindPathFinderDisplayed() = bindDisplayedView(Screen.PathFinder)

    /**
     * The folder screen is identified by its title, whereas the horoscope folder screen takes an
     * id.
     */
    fun bindFolderScreenDisplayed(
        appZoneProvenance: AppZoneProvenance,
        folderTitle: String,
    ) = bindDisplayedView(Screen.Folder(appZoneProvenance, folderTitle))

    fun bindLocalActualitiesScreenDisplayed(appZoneProvenance: AppZoneProvenance) =
        bindDisplayedView(Screen.LocalActualities(appZoneProvenance))

    fun bindHoroscopeScreenDisplayed() =
        bindDisplayedView(Screen.Horoscope)

    fun bindSudokuLobbyScreenDisplayed() =
        bindDisplayedView(Screen.SudokuLobby)

    fun bindHoroscopeListScreenDisplayed(appZoneProvenance: AppZoneProvenance, folderId: String) =
        bindDisplayedView(Screen.HoroscopeFolder(appZoneProvenance, folderId))

    /**
     * Records only the diffusion id for the video sheet, with no provenance.
     */
    fun bindVideoBottomSheetScreenDisplayed(diffusionId: String) =
        bindDisplayedView(Screen.VideoBottomSheet(diffusionId))

    fun bindWeatherScreenDisplayed() = bindDisplayedView(Screen.Weather)

    fun bindPodcastNativeList() = bindDisplayedView(Screen.NativePodcastList)

    /**
     * Delivery is synchronous: onNext runs each subscriber's handler on the caller's thread before
     * returning. Rx requires onNext calls to be serialized, so calls to bind methods from several
     * threads need outside coordination.
     */
    private fun bindDisplayedView(currentScreen: Screen) {
        fragmentDisplayedObservable.onNext(currentScreen)
    }

    /**
     * Each activity bind method emits a new element wrapping one fixed BleuActivity constant and
     * no other data.
     */
    fun bindSplashScreenDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.SPLASHSCREEN))

    fun bindBoardingWelcomeDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.BOARDING))

    fun bindSettingsDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.SETTINGS))

    fun bindChangeDepartmentDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.DEPARTMENT_CHOICE))

    fun bindChangeStationDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.LOCALE_CHOICE))

    fun bindSettingsAlarmDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.ALARMS))

    fun bindStandbyDisplayed() =
        bindActivityDisplayed(ActivityNavigationElement(BleuActivity.STANDBY))

    /**
     * Same synchronous, subscribers-only delivery as bindDisplayedView, but on the activity
     * stream.
     */
    private fun bindActivityDisplayed(element: ActivityNavigationElement) =
        activityDisplayedObservable.onNext(element)
}
