/*
 * Turns navigation requests into a stream of NavigationElement values that a collector turns into
 * real screen changes. Every route here ends in navigateTo, which stores the element wrapped in a
 * SingleEvent in one MutableStateFlow. navigationEvents exposes that state without the initial
 * null and unwraps each event through getContentIfNotHandled. The flow holds only the latest
 * value, so a new request replaces any earlier one that has not been collected yet.
 * navigateWithDeeplink maps each supported DeepLink type onto one of these helpers, and it
 * suspends only because the secondary-department route pauses between two requests.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.utils.SingleEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

@Suppress("TooManyFunctions")
class MainNavigator {

    /**
     * Holds at most one pending request and starts as null, so nothing is emitted before the first
     * navigateTo. As a StateFlow it hands its current value to each new subscriber, so a late
     * collector still receives the stored SingleEvent. Whether that event is acted on again
     * depends on getContentIfNotHandled.
     */
    private val navigationFlow: MutableStateFlow<SingleEvent<NavigationElement>?> =
        MutableStateFlow(null)

    /**
     * filterNotNull skips the initial null, and mapNotNull drops any event whose
     * getContentIfNotHandled result is null. Each call returns a new Flow, but all collectors read
     * the same shared SingleEvent.
     */
    fun navigationEvents(): Flow<NavigationElement> =
        navigationFlow
            .filterNotNull()
            .mapNotNull { it.getContentIfNotHandled() }

    /**
     * Article and Event links share one article route. Home links, and Engage links with an empty
     * segment id, both open Home with Live provenance. Any DeepLink type without a branch falls
     * into else and causes no navigation.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun navigateWithDeeplink(deepLink: DeepLink) {
        when (deepLink) {
            is DeepLink.Home -> navigateToHome(AppZoneProvenance.Deeplink.Live)
            is DeepLink.PlayerLive -> navigateToHome(AppZoneProvenance.Deeplink.PlayerLive)
            is DeepLink.Replay -> navigateToReplay()
            is DeepLink.Article -> navigateToArticleFromDeeplink(deepLink.id)
            is DeepLink.Event -> navigateToArticleFromDeeplink(deepLink.id)
            is DeepLink.Expression -> navigateToExpression(AppZoneProvenance.Deeplink.Other, deepLink.id)
            is DeepLink.Concept -> navigateToConcept(AppZoneProvenance.Deeplink.Other, deepLink.id)
            is DeepLink.Highlight -> navigateToFolder(
                AppZoneProvenance.Deeplink.Other,
                deepLink.id,
                deepLink.results,
            )
            is DeepLink.Concepts -> navigateToConceptSearch()
            is DeepLink.LiveVideo -> navigateToHome(AppZoneProvenance.Deeplink.LiveVideo)
            is DeepLink.Engage -> {
                // Example: segmentUuid "abc" gives Home with Deeplink.Engage("abc"), while an
                // empty id gives the same result as a Home link.
                if (deepLink.segmentUuid.isEmpty()) {
                    navigateToHome(AppZoneProvenance.Deeplink.Live)
                } else {
                    navigateToHome(
                        AppZoneProvenance.Deeplink.Engage(deepLink.segmentUuid),
                    )
                }
            }
            is DeepLink.Podcasts -> navigateToPodcastsList()
            is DeepLink.Sudoku -> navigateToSudokuLobby()
            is DeepLink.News -> navigateToNews(
                deepLink.departmentCode,
                deepLink.rubricId,
                deepLink.articleId,
            )
            is DeepLink.Alarm -> navigateToAlarm()
            is DeepLink.Standby -> navigateToStandby()
            is DeepLink.WebView -> navigateToWeb(deepLink.url)
            is DeepLink.Antennas -> navigateToAntennas()
            is DeepLink.Stations -> navigateToStations()
            is DeepLink.FtvReplay -> navigateToFtvReplays()
            is DeepLink.FtvReplayDetails -> navigateToFtvReplayDetail(
                deepLink.replayId,
                AppZoneProvenance.Deeplink.Other,
            )
            is DeepLink.Direct -> navigateToLive(deepLink.openReact)
            is DeepLink.WebRadio -> navigateToWebRadioDetails(deepLink.webRadioId)
            is DeepLink.ChooseTrafficInfo -> navigateToChooseTrafficInfo()
            is DeepLink.SecondaryDepartment -> navigateToSecondaryDepartment()
            else -> {}
        }
    }

    /**
     * Fixes provenance Deeplink.Other, context PUSH and position NonApplicable, so Article and
     * Event links open the article the same way, with isPrivate at its false default.
     */
    private fun navigateToArticleFromDeeplink(articleId: String) {
        navigateToArticle(
            appZoneProvenance = AppZoneProvenance.Deeplink.Other,
            articleId = articleId,
            articleContext = ArticleContext.PUSH,
            position = AtPosition.NonApplicable,
        )
    }

    // Opens the news screen first, then the secondary departments after a short delay
    private suspend fun navigateToSecondaryDepartment() {
        navigateTo(NavigationElement.News(null, null, null))
        // Without this pause, the second update could replace the first before a collector reads
        // it, because navigationFlow keeps only the latest value. If the caller's coroutine is
        // cancelled during the 500 ms, the SecondaryDepartments request is never sent.
        delay(500)
        navigateTo(NavigationElement.SecondaryDepartments())
    }

    fun navigateToHome(appZoneProvenance: AppZoneProvenance) {
        navigateTo(NavigationElement.Home(appZoneProvenance))
    }

    fun navigateToReplay() {
        navigateTo(NavigationElement.Replay())
    }

    fun navigateToNews(departmentCode: String?, rubricId: String?, articleId: String?) {
        navigateTo(NavigationElement.News(departmentCode, rubricId, articleId))
    }

    fun navigateToPodcastsList() {
        navigateTo(NavigationElement.PodcastsList())
    }

    private fun navigateToConceptSearch() {
        navigateTo(NavigationElement.ConceptSearch())
    }

    /**
     * isPrivate defaults to false, which is what the deeplink route relies on.
     */
    fun navigateToArticle(
        appZoneProvenance: AppZoneProvenance,
        articleId: String,
        articleContext: ArticleContext,
        position: AtPosition,
        isPrivate: Boolean = false,
    ) {
        navigateTo(
            NavigationElement.Article(
                appZoneProvenance,
                articleId,
                articleContext,
                position,
                isPrivate,
            ),
        )
    }

    fun navigateToExpression(
        appZoneProvenance: AppZoneProvenance,
        expressionId: String,
        isPrivate: Boolean = false,
    ) {
        navigateTo(
            NavigationElement.Expression(
                appZoneProvenance,
                expressionId,
                isPrivate,
            ),
        )
    }

    fun navigateToConcept(appZoneProvenance: AppZoneProvenance, conceptId: String) {
        navigateTo(
            NavigationElement.Concept(
                appZoneProvenance,
                conceptId,
            ),
        )
    }

    /**
     * Unlike the article and expression helpers, isPrivate has no default here, so every caller
     * must choose it; the Highlight deeplink passes deepLink.results.
     */
    fun navigateToFolder(
        appZoneProvenance: AppZoneProvenance,
        folderId: String,
        isPrivate: Boolean,
    ) {
        navigateTo(NavigationElement.Highlight(appZoneProvenance, folderId, isPrivate))
    }

    fun navigateToSudokuLobby() {
        navigateTo(NavigationElement.SudokuLobby)
    }

    fun navigateToMunicipalityChange() {
        navigateTo(NavigationElement.MunicipalityChange())
    }

    fun navigateToPlayStore(packageName: String) {
        navigateTo(NavigationElement.PlayStore(packageName))
    }

    /**
     * The boarding helpers pass notPopBackStack through unchanged; this class never reads it
     * itself.
     */
    fun navigateToBoardingDepartments(notPopBackStack: Boolean) {
        navigateTo(NavigationElement.BoardingDepartments(notPopBackStack))
    }

    fun navigateToBoardingSearchDepartments(notPopBackStack: Boolean) {
        navigateTo(NavigationElement.BoardingSearchDepartments(notPopBackStack))
    }

    fun navigateToBoardingStations(departmentCode: String, notPopBackStack: Boolean) {
        navigateTo(NavigationElement.BoardingStations(departmentCode, notPopBackStack))
    }

    fun navigateToAlarm() {
        navigateTo(NavigationElement.Alarm)
    }

    fun navigateToStandby() {
        navigateTo(NavigationElement.Standby)
    }

    fun navigateToWeb(url: String) {
        navigateTo(NavigationElement.Web(url))
    }

    private fun navigateToAntennas() {
        navigateTo(NavigationElement.Antenna)
    }

    private fun navigateToStations() {
        navigateTo(NavigationElement.Stations)
    }

    fun navigateToTelroBexVideo(title: String, mediaId: String) {
        navigateTo(NavigationElement.TelroBexVideo(title, mediaId))
    }

    fun navigateToDailymotionVideo(title: String, mediaUrl: String, isLive: Boolean) {
        navigateTo(NavigationElement.DailymotionVideo(title, mediaUrl, isLive))
    }

    /**
     * Single sink for every route. update ignores the current value and replaces it, so an
     * uncollected event is dropped. When calls race, each one stores its value atomically, but
     * only the last stored value stays.
     */
    fun navigateTo(navigationElement: NavigationElement) {
        navigationFlow.update {
            SingleEvent(navigationElement)
        }
    }

    fun navigateToLive(openReact: Boolean) {
        navigateTo(NavigationElement.Direct(openReact))
    }

    fun navigateToDetailsTrafficInfo() {
        navigateTo(NavigationElement.DetailsTrafficInfo())
    }

    fun navigateToImageViewer(imageUrl: String) {
        navigateTo(NavigationElement.ImageViewer(imageUrl))
    }

    fun navigateToPhoneNumber(uri: String) {
        navigateTo(NavigationElement.PhoneNumber(uri))
    }

    fun navigateToMail(uri: String) {
        navigateTo(NavigationElement.Mail(uri))
    }

    fun navigateToConsent() {
        navigateTo(NavigationElement.Consent)
    }

    /**
     * Takes the replay id before the provenance; the deeplink route passes Deeplink.Other.
     */
    fun navigateToFtvReplayDetail(replayId: Long, appZoneProvenance: AppZoneProvenance) {
        navigateTo(NavigationElement.FtvReplayDetail(replayId, appZoneProvenance))
    }

    fun navigateToFtvReplays() {
        navigateTo(NavigationElement.FtvReplayDetails())
    }

    /**
     * Up travels through the same flow as any screen, so it also replaces a pending request.
     */
    fun navigateToUp() {
        navigateTo(NavigationElement.Up)
    }

    fun navigateToTelroBexActivity(mediaId: String) {
        navigateTo(NavigationElement.TelroBex(mediaId))
    }

    private fun navigateToWebRadioDetails(webRadioId: String) {
        navigateTo(NavigationElement.WebRadioDetail(webRadioId))
    }

    private fun navigateToChooseTrafficInfo() {
        navigateTo(NavigationElement.ChooseTrafficInfo(false))
    }

    /**
     * interactionIcon may be null; all five values go to NavigationElement.Engage in the same
     * order.
     */
    fun navigateToEngage(
        apiKey: String,
        interactionId: Int,
        interactionIcon: Int?,
        title: String,
        diffusionTitle: String,
    ) {
        navigateTo(NavigationElement.Engage(apiKey, interactionId, interactionIcon, title, diffusionTitle))
    }

    /**
     * This class only emits the element; any back-stack change is left to whatever handles
     * PopBackStackBoardingDepartments.
     */
    fun popBackStackToBoardingDepartmentsRoute() {
        navigateTo(NavigationElement.PopBackStackBoardingDepartments)
    }
}
