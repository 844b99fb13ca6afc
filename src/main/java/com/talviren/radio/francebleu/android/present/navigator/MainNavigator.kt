package com.talviren.radio.francebleu.android.present.navigator

import android.net.Uri
import android.view.View

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Single helper for all navigation.
 * Manages both Fragment and Activity redirection
 */
class MainNavigator
/**
 * Building this object subscribes to both link streams, so link handling starts as soon as it is
 * injected.
 */
@Inject constructor(
    getDeepLinkObservableUseCase: GetDeepLinkObservableUseCase,
    getAppLinkObservableUseCase: GetAppLinkObservableUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
) {
    /**
     * Navigation publish subject for fragments.
     * Notify any navigation change.
     */
    val fragmentNavigationObservable = PublishSubject.create<NavigationElement>()

    /**
     * Navigation publish subject for activities.
     * Notify activity navigation change.
     */
    val activityNavigationObservable = PublishSubject.create<ActivityNavigationElement>()

    // Runs after the two subjects above are initialised, because Kotlin runs property initialisers
    // and init blocks in declaration order. If a link stream emitted on subscribe and this block
    // came first, navigateTo would reach an uninitialised subject. Both subscriptions are kept for
    // the navigator's lifetime. subscribe() has no error consumer, so an upstream error ends that
    // stream's handling and goes to RxJavaPlugins.onError.
    init {
        // Handle deeplinks
        getDeepLinkObservableUseCase
            .exec()
            .doOnNext { deeplink ->
                navigateWithDeeplink(deeplink)
            }.subscribe()

        // Handle app links
        getAppLinkObservableUseCase
            .exec()
            .doOnNext { appLink ->
                navigateWithAppLink(appLink)
            }
            .doOnSubscribe {
                // Subscription is never disposed
            }
            .subscribe()
    }

    /**
     * Navigate with the given deeplink
     * @param deeplink to navigate with
     */
    internal fun navigateWithDeeplink(deeplink: DeepLinkDomain.DeepLink) {
        // Calling .exhaustive makes this when an expression, so every DeepLink subtype must have a
        // branch and a new subtype will not compile until it is handled.
        when (deeplink) {
            DeepLinkDomain.DeepLink.Live -> navigateToLive(AppZoneProvenance.Deeplink.Live)
            DeepLinkDomain.DeepLink.PlayerLive -> navigateToLive(AppZoneProvenance.Deeplink.PlayerLive)
            // Deep links carry no views, so targets that accept shared elements get the empty-map
            // default.
            DeepLinkDomain.DeepLink.Replay -> navigateToReplay()
            is DeepLinkDomain.DeepLink.Article -> navigateToArticle(
                AppZoneProvenance.Deeplink.Other,
                deeplink.id,
                AtPosition.NonApplicable,
                isEvent = false
            )
            is DeepLinkDomain.DeepLink.Event -> navigateToArticle(
                AppZoneProvenance.Deeplink.Other,
                deeplink.id,
                AtPosition.NonApplicable,
                isEvent = true
            )
            is DeepLinkDomain.DeepLink.Diffusion -> navigateToDiffusion(
                AppZoneProvenance.Deeplink.Other,
                deeplink.id
            )
            is DeepLinkDomain.DeepLink.Show -> navigateToShow(
                AppZoneProvenance.Deeplink.Other,
                deeplink.id
            )
            is DeepLinkDomain.DeepLink.Folder -> navigateToFolder(
                AppZoneProvenance.Deeplink.Other,
                deeplink.id,
                isResults = deeplink.isResults
            )
            DeepLinkDomain.DeepLink.Shows -> navigateToShowsSearch()
            DeepLinkDomain.DeepLink.LiveVideo -> navigateToLive(AppZoneProvenance.Deeplink.LiveVideo)
            is DeepLinkDomain.DeepLink.Engage -> {
                // An empty segment id falls back to the plain Live provenance rather than an
                // Engage provenance with an empty id.
                if (deeplink.segmentUuid.isEmpty()) {
                    navigateToLive(AppZoneProvenance.Deeplink.Live)
                } else {
                    navigateToLive(AppZoneProvenance.Deeplink.Engage(deeplink.segmentUuid))
                }
            }
            is DeepLinkDomain.DeepLink.Podcasts -> navigateToPodcastsList()
            is DeepLinkDomain.DeepLink.Sudoku -> navigateToSudokuLobby()
        }.exhaustive
    }

    /**
     * Navigate with the given app link
     * @param appLink to navigate with
     */
    internal fun navigateWithAppLink(appLink: AppLinkDomain.AppLink) {
        // Only APP_LINK forwards the uri; LIVE ignores it and uses the Unused provenance.
        when (appLink.screen) {
            AppLinkDomain.AppLink.Screen.APP_LINK -> navigateToPathFinder(appLink.uri)
            AppLinkDomain.AppLink.Screen.LIVE -> navigateToLive(AppZoneProvenance.Unused)
        }.exhaustive
    }

    /**
     * Navigate to the live screen
     */
    fun navigateToLive(appZoneProvenance: AppZoneProvenance) {
        navigateTo(NavigationElement.Live(appZoneProvenance))
    }

    /**
     * Navigate to the selected screen
     */
    private fun navigateToPathFinder(uri: Uri) {
        navigateTo(NavigationElement.PathFinder(uri))
    }

    /**
     * Navigate to the replay screen
     */
    fun navigateToReplay() {
        navigateTo(NavigationElement.Replay)
    }

    /**
     * Navigate to the for you tab.
     */
    fun navigateToForYouTab() {
        navigateTo(NavigationElement.ForYou)
    }

    /**
     * Navigate to the event list.
     */
    fun navigateToEventList() {
        navigateTo(NavigationElement.EventList)
    }

    /**
     * Navigate to the program grid.
     */
    fun navigateToProgramGrid() {
        navigateTo(NavigationElement.ProgramGrid)
    }

    /**
     * Navigate to podcasts list.
     */
    fun navigateToPodcastsList() {
        navigateTo(NavigationElement.PodcastsList)
    }

    /**
     * Navigate to favorites.
     */
    fun navigateToFavorites() {
        navigateTo(NavigationElement.Favorites)
    }

    /**
     * Navigate to shows search.
     */
    fun navigateToShowsSearch(sharedElements: Map<String, View?> = emptyMap()) {
        navigateTo(NavigationElement.ShowsSearch(sharedElements = sharedElements))
    }

    /**
     * Navigate to webview.
     */
    fun navigateToWebView(
        url: String,
        isExternal: Boolean = false
    ) {
        navigateTo(
            NavigationElement.Webview(
                url = url,
                isExternal = isExternal
            )
        )
    }

    /**
     * Navigate to settings contact us fragment.
     */
    fun navigateToContactUs(mail: String, subject: String, body: String) {
        navigateTo(NavigationElement.SettingsContactUs(mail, subject, body))
        // Runs only after the element has been passed to the subject, whether or not anything was
        // subscribed.
        screenDisplayBinding.bindContactUsDisplayed()
    }

    /**
     * Navigate to settings credits fragment.
     */
    fun navigateToCredits() {
        navigateTo(NavigationElement.SettingsCredits)
    }

    /**
     * Navigate to settings improve fragment.
     */
    fun navigateToImprove(mail: String, subject: String, body: String) {
        navigateTo(NavigationElement.SettingsImprove(mail, subject, body))
        // As with contact us, the display is bound after the navigation element is emitted.
        screenDisplayBinding.bindImproveDisplayed()
    }

    /**
     * Navigate to settings store fragment.
     */
    fun navigateToStore() {
        navigateTo(NavigationElement.SettingsStore)
    }

    /**
     * Navigate to settings RGPD fragment.
     */
    fun navigateToRgpd() {
        navigateTo(NavigationElement.Rgpd)
    }

    /**
     * Navigate to settings access page.
     */
    fun navigateToAccessibilityPage() {
        navigateTo(NavigationElement.AccessibilityCredit)
    }

    /**
     * Navigate to the Article screen
     */
    @Suppress("LongParameterList")
    fun navigateToArticle(
        appZoneProvenance: AppZoneProvenance,
        articleId: String,
        position: AtPosition,
        preset: ImageUrlTools.Preset = ImageUrlTools.Preset.HOME_THUMBNAIL,
        isPreview: Boolean = false,
        isEvent: Boolean,
        regionKey: String = "",
        sharedElements: Map<String, View?> = emptyMap(),
        withTransition: Boolean = false
    ) {
        // Arguments are positional and follow Article's order, not this method's: isEvent moves up
        // to sit after position. Keep both orders in step when adding parameters.
        navigateTo(
            NavigationElement.Article(
                appZoneProvenance, articleId, position, isEvent,
                preset, isPreview, regionKey, sharedElements, withTransition
            )
        )
    }

    /**
     * Navigate to the Diffusion screen
     */
    fun navigateToDiffusion(
        appZoneProvenance: AppZoneProvenance,
        diffusionId: String,
        sharedElements: Map<String, View?> = emptyMap(),
        isAutoPlay: Boolean = false
    ) {
        // Positional again: isAutoPlay comes before sharedElements here, the reverse of this
        // method's parameters.
        navigateTo(NavigationElement.Diffusion(appZoneProvenance, diffusionId, isAutoPlay, sharedElements))
    }

    /**
     * Navigate to the Show screen
     */
    fun navigateToShow(
        appZoneProvenance: AppZoneProvenance,
        showId: String,
        sharedElements: Map<String, View?> = emptyMap()
    ) {
        navigateTo(NavigationElement.Show(appZoneProvenance, showId, sharedElements))
    }

    /**
     * Navigate to any folder.
     */
    fun navigateToFolder(
        appZoneProvenance: AppZoneProvenance,
        folderId: String,
        folderTitle: String = "",
        isResults: Boolean = false
    ) {
        navigateTo(NavigationElement.Folder(appZoneProvenance, folderId, folderTitle, isResults))
    }

    /**
     * Navigate to the daily horoscopes folder.
     */
    fun navigateToHoroscopeFolder(
        appZoneProvenance: AppZoneProvenance,
        folderId: String,
        folderTitle: String
    ) {
        navigateTo(
            NavigationElement.HoroscopeFolder(appZoneProvenance, folderId, folderTitle)
        )
    }

    /**
     * Navigate to the for you onboarding.
     */
    fun navigateToForYouOnboarding() {
        navigateTo(NavigationElement.ForYouOnboarding)
    }

    /**
     * Navigate to the for you region choice.
     */
    fun navigateToForYouRegions(isEditMode: Boolean = false) {
        navigateTo(NavigationElement.ForYouRegions(isEditMode))
    }

    /**
     * Navigate to weather detailed fragment
     */
    fun navigateToWeatherDetail() {
        navigateTo(NavigationElement.Weather)
    }

    /**
     * Navigate to favorite new episodes fragment
     */
    fun navigateToFavoriteNewEpisodes() {
        navigateTo(NavigationElement.FavoriteNewEpisodes)
    }

    /**
     * Navigate to LocalActualities
     */
    fun navigateToLocalActualities(appZoneProvenance: AppZoneProvenance) {
        navigateTo(NavigationElement.LocalActualities(appZoneProvenance))
    }

    /**
     * Navigate to horoscope screen.
     */
    fun navigateToHoroscope() {
        navigateTo(NavigationElement.Horoscope)
    }

    /**
     * Navigate to sudoku lobby screen.
     */
    fun navigateToSudokuLobby() {
        navigateTo(NavigationElement.SudokuLobby)
    }

    /**
     * Navigate to sudoku new game screen.
     */
    fun navigateToSudokuNewGame(difficulty: SudokuDifficulty) {
        navigateTo(NavigationElement.SudokuNewGame(difficulty))
    }

    /**
     * Navigate to sudoku loadGame screen.
     */
    fun navigateToSudokuResumeGame() {
        navigateTo(NavigationElement.SudokuResumeGame)
    }

    /**
     * Inner navigate for all fragment navigate calls.
     * Simply propagate the fragment navigation elements.
     */
    private fun navigateTo(element: NavigationElement) {
        // PublishSubject keeps no history, so an element emitted while no fragment subscriber is
        // attached is lost and later subscribers never see it. Calls arrive both from the link
        // streams and from UI callers, and the Observable contract requires onNext calls not to
        // overlap.
        fragmentNavigationObservable.onNext(element)
    }

    /**
     * Navigate to main activity.
     */
    fun navigateToMainActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.MAIN))
    }

    /**
     * Navigate to splashscreen activity.
     */
    fun navigateToSplashScreen() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.SPLASHSCREEN))
        // The splash-screen display is bound after the activity element has been emitted.
        screenDisplayBinding.bindSplashScreenDisplayed()
    }

    /**
     * Navigate to boarding activity.
     */
    fun navigateToBoardingActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.BOARDING))
    }

    /**
     * Navigate to settings activity.
     */
    fun navigateToSettingsActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.SETTINGS))
    }

    /**
     * Navigate to alarms display activity.
     */
    fun navigateToAlarmsActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.ALARMS))
    }

    /**
     * Navigate to standby activity.
     */
    fun navigateToStandbyActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.STANDBY))
    }

    /**
     * Navigate to department choice activity.
     */
    fun navigateToChangeDepartmentActivity() {
        navigateToActivity(ActivityNavigationElement(BleuActivity.DEPARTMENT_CHOICE))
    }

    /**
     * Inner navigate for all activity navigate calls.
     * Simply propagate the activity navigation elements.
     */
    private fun navigateToActivity(element: ActivityNavigationElement) {
        // Same no-replay rule as navigateTo: an activity element sent with no subscriber is
        // dropped.
        activityNavigationObservable.onNext(element)
    }
}
