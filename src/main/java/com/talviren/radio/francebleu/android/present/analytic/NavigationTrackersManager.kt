/*
 * Sends an analytics event for each activity and screen that ScreenDisplayBinding reports as
 * displayed. Activity displays are mapped to a ViewScreen and sent straight through the
 * view-screen use case, on whatever thread the observable emits on. Screen displays go through
 * handleScreenTracking, which launches a coroutine on the io dispatcher, picks one tracking call
 * per Screen subtype, and then stores the screen in currentScreen. Many handlers compare the
 * incoming screen with currentScreen, so showing the same screen twice in a row sends only one
 * event. Nothing is tracked until startNavigationTracking has been called.
 */
package com.talviren.radio.francebleu.android.present.analytic

import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.analytic.model.Screen
import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase
import com.talviren.radio.francebleu.android.present.analytic.mapper.toViewScreen
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * This class is responsible to send analytics events each time an activity
 * or a new screen is displayed
 */
class NavigationTrackersManager @Inject constructor(
    private val screenDisplayBinding: ScreenDisplayBinding,
    private var trackViewScreenUseCase: TrackViewScreenUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    private val trackGeolocalizedViewScreenUseCase: TrackGeolocalizedViewScreenUseCase,
    private val dispatcher: CoroutineDispatcherProvider
) : CoroutineScope by MainScope() {

    /**
     * Holds both subscriptions made by startNavigationTracking; a subscription that is already
     * disposed when created is not added.
     */
    private val disposableBag = CompositeDisposable()

    /**
     * The last screen passed through handleScreenTracking, or null before the first one; handlers
     * read it to skip repeats, and it is written only after the handler has run.
     */
    internal var currentScreen: Screen? = null

    /**
     * Start to track main navigation
     */
    fun startNavigationTracking() {
        // Each call subscribes again, so calling this twice would deliver every display to two
        // subscribers and send each event twice.
        subscribeToFragmentDisplay()
        subscribeActivityDisplay()
    }

    private fun subscribeToFragmentDisplay() {
        // Every emitted Screen is forwarded unchanged; filtering and tracking happen inside
        // handleScreenTracking.
        screenDisplayBinding.fragmentDisplayedObservable.subscribe { screen ->
            handleScreenTracking(screen)
        }
            .also { disposable ->
                if (!disposable.isDisposed) disposableBag.add(disposable)
            }
    }

    private fun subscribeActivityDisplay() {
        screenDisplayBinding.activityDisplayedObservable
            .doOnNext {
                // Activity displays skip the currentScreen check, so each emission is sent, and
                // they never change currentScreen.
                trackViewScreenUseCase.exec(
                    it.toViewScreen()
                )
            }
            .subscribe().also { disposable ->
                if (!disposable.isDisposed) disposableBag.add(disposable)
            }
    }

    internal fun handleScreenTracking(screen: Screen) {
        // The tracking work runs in its own coroutine on the io dispatcher inside this MainScope,
        // so this method returns before any event is sent.
        launch(dispatcher.io) {
            // Rgpd and Webview send nothing but still fall through to the assignment below, so
            // they reset the repeat check for whatever screen follows them.
            when (screen) {
                is Screen.Article -> handleNavigationToArticle(screen)
                is Screen.Diffusion -> handleNavigationToDiffusion(screen)
                is Screen.Favorites -> handleNavigationToFavorites(screen)
                is Screen.FavoriteNewEpisodes -> handleNavigationToFavoriteNewEpisodes(screen)
                is Screen.Folder -> handleNavigationToFolder(screen)
                is Screen.ForYou -> handleNavigationToForYouTab(screen)
                is Screen.ForYouOnboarding -> handleNavigationToForYouOnboarding(screen)
                is Screen.ForYouRegions -> handleNavigationToForYouRegions(screen)
                is Screen.Horoscope -> handleNavigationToHoroscope(screen)
                is Screen.HoroscopeFolder -> handleNavigationToHoroscopeFolder(screen)
                is Screen.LocalActualities -> handleNavigationToLocalActualities(screen)
                is Screen.Live -> handleNavigationToLive(screen)
                is Screen.PathFinder -> handleNavigationToPathFinder()
                is Screen.ProgramGrid -> handleNavigationToProgramGrid(screen)
                is Screen.Replay -> handleNavigationToReplay(screen)
                is Screen.Rgpd -> Unit
                is Screen.SettingsContactUs -> handleNavigationToSettingsContactUs()
                is Screen.SettingsCredits -> handleNavigationToSettingsCredits()
                is Screen.SettingsImprove -> handleNavigationToSettingsImprove()
                is Screen.SettingsStore -> handleNavigationToSettingsStore()
                is Screen.SettingsAccessibilityPage -> handleNavigationToSettingsAccessibilityPage()
                is Screen.Show -> handleNavigationToShow(screen)
                is Screen.ShowsSearch -> handleNavigationToShowsSearch(screen)
                is Screen.VideoBottomSheet -> handleNavigationToVideoBottomSheet(screen)
                is Screen.Weather -> handleNavigationToWeather(screen)
                is Screen.Webview -> Unit
                is Screen.NativePodcastList -> handleNavigationToPodcastNativeList(screen)
                is Screen.SudokuLobby -> handleNavigationToSudokuLobby()
            }
            // Assigned after the handler, so handlers compare against the previous screen; for
            // example Live, Live sends one event, while Live, Webview, Live sends two.
            currentScreen = screen
        }
    }

    private fun handleNavigationToLocalActualities(screen: Screen.LocalActualities) {
        // An is check, so any earlier LocalActualities suppresses this one whatever its contents.
        if (currentScreen is Screen.LocalActualities) return
        trackGeolocalizedViewScreenUseCase.sendLocalActualitiesScreen(screen)
    }

    private fun handleNavigationToForYouOnboarding(screen: Screen.ForYouOnboarding) {
        // Skipped only when currentScreen is equal to the value Screen.ForYouOnboarding; the same
        // == pattern is used by the other handlers below that compare with a fixed Screen value.
        if (currentScreen == Screen.ForYouOnboarding) return
        trackGeolocalizedViewScreenUseCase.sendForYouOnboardingScreen(screen)
    }

    private fun handleNavigationToFavoriteNewEpisodes(screen: Screen.FavoriteNewEpisodes) {
        if (currentScreen == Screen.FavoriteNewEpisodes) return
        trackGeolocalizedViewScreenUseCase.sendFavoriteNewEpisodesScreen(screen)
    }

    private fun handleNavigationToForYouRegions(screen: Screen.ForYouRegions) {
        if (currentScreen == Screen.ForYouRegions) return
        trackGeolocalizedViewScreenUseCase.sendForYouRegionsScreen(screen)
    }

    private fun handleNavigationToLive(screen: Screen.Live) {
        if (currentScreen == Screen.Live) return
        trackGeolocalizedViewScreenUseCase.sendLiveTabScreen(screen)
    }

    private fun handleNavigationToForYouTab(screen: Screen.ForYou) {
        // currentScreen is a mutable property, so Kotlin cannot smart-cast it here and the next
        // line casts it explicitly.
        if (currentScreen is Screen.ForYou) {
            // Repeats are judged by region alone: ForYou for region A followed by region A sends
            // once, but A then B sends twice.
            if ((currentScreen as Screen.ForYou).region == screen.region) return
        }
        trackGeolocalizedViewScreenUseCase.sendForYouTabScreen(screen)
    }

    private fun handleNavigationToReplay(screen: Screen.Replay) {
        if (currentScreen == Screen.Replay) return
        trackGeolocalizedViewScreenUseCase.sendReplayTabScreen(screen)
    }

    private fun handleNavigationToFavorites(screen: Screen.Favorites) {
        if (currentScreen == Screen.Favorites) return
        trackGeolocalizedViewScreenUseCase.sendFavoritesScreen(screen)
    }

    /**
     * Article, Diffusion, Show, ShowsSearch, ProgramGrid, VideoBottomSheet, Weather and
     * NativePodcastList have no currentScreen check, so every display of them is sent.
     */
    private fun handleNavigationToArticle(screen: Screen.Article) {
        trackGeolocalizedViewScreenUseCase.sendArticleOpen(screen)
    }

    private fun handleNavigationToDiffusion(screen: Screen.Diffusion) {
        trackGeolocalizedViewScreenUseCase.sendDiffusionOpen(screen)
    }

    private fun handleNavigationToHoroscope(screen: Screen.Horoscope) {
        if (currentScreen == Screen.Horoscope) return
        trackGeolocalizedViewScreenUseCase.sendHoroscopeOpen(screen)
    }

    private fun handleNavigationToHoroscopeFolder(screen: Screen.HoroscopeFolder) {
        if (currentScreen is Screen.HoroscopeFolder) return
        trackGeolocalizedViewScreenUseCase.sendHoroscopeFolderOpen(screen)
    }

    private fun handleNavigationToShow(screen: Screen.Show) {
        trackGeolocalizedViewScreenUseCase.sendShowOpen(screen)
    }

    private fun handleNavigationToShowsSearch(screen: Screen.ShowsSearch) {
        trackGeolocalizedViewScreenUseCase.sendShowsSearchOpen(screen)
    }

    private fun handleNavigationToPathFinder() {
        // Sends a fixed ViewScreen through the generic view-screen use case; PathFinder carries no
        // data into the event and is sent on every display.
        trackViewScreenUseCase.exec(ViewScreen.PATH_FINDER)
    }

    private fun handleNavigationToProgramGrid(screen: Screen.ProgramGrid) {
        trackGeolocalizedViewScreenUseCase.sendProgramGridScreen(screen)
    }

    private fun handleNavigationToSettingsImprove() {
        if (currentScreen == Screen.SettingsImprove) return
        // Sent as a touch click event rather than a screen view; ContactUs and Store below follow
        // the same pattern with their own names and the same level2.
        trackClickUseCase.exec(
            ClickEvent(
                type = ClickEventAnnotation.TOUCH,
                name = "amelioration_application",
                level2 = "reglages"
            )
        )
    }

    private fun handleNavigationToSettingsCredits() {
        if (currentScreen == Screen.SettingsCredits) return
        // Credits and AccessibilityPage send fixed ViewScreen values, and each is skipped only
        // when the previous screen was the same settings page.
        trackViewScreenUseCase.exec(ViewScreen.SETTINGS_ABOUT)
    }

    private fun handleNavigationToSettingsContactUs() {
        if (currentScreen == Screen.SettingsContactUs) return
        trackClickUseCase.exec(
            ClickEvent(
                type = ClickEventAnnotation.TOUCH,
                name = "remarques",
                level2 = "reglages"
            )
        )
    }

    private fun handleNavigationToSettingsStore() {
        if (currentScreen == Screen.SettingsStore) return
        trackClickUseCase.exec(
            ClickEvent(
                type = ClickEventAnnotation.TOUCH,
                name = "appreciation_application",
                level2 = "reglages"
            )
        )
    }

    private fun handleNavigationToSettingsAccessibilityPage() {
        if (currentScreen == Screen.SettingsAccessibilityPage) return
        trackViewScreenUseCase.exec(ViewScreen.SETTINGS_ACCESSIBILITY)
    }

    private fun handleNavigationToFolder(screen: Screen.Folder) {
        // An is check, so opening a second Folder straight after another Folder sends nothing even
        // when the folders differ.
        if (currentScreen is Screen.Folder) return
        trackGeolocalizedViewScreenUseCase.sendFolderOpen(screen)
    }

    private fun handleNavigationToVideoBottomSheet(screen: Screen.VideoBottomSheet) {
        trackGeolocalizedViewScreenUseCase.sendVideoBottomSheetOpen(screen)
    }

    private fun handleNavigationToWeather(screen: Screen.Weather) {
        trackGeolocalizedViewScreenUseCase.sendWeatherOpen(screen)
    }

    private fun handleNavigationToPodcastNativeList(screen: Screen.NativePodcastList) {
        trackGeolocalizedViewScreenUseCase.sendPodcastNativeListOpen(screen)
    }

    private fun handleNavigationToSudokuLobby() {
        if (currentScreen == Screen.SudokuLobby) return
        // Unlike the other geolocalized calls, this one takes no screen argument, so nothing from
        // the Screen value reaches the event.
        trackGeolocalizedViewScreenUseCase.sendSudokuOpen()
    }
}
