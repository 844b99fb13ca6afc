/*
 * Turns one navigation request from the presentation layer into the matching Android action: a
 * route change in the Compose navigation graph, an activity start, an intent sent to another app,
 * or a caller-supplied callback. The caller passes the host activity, the NavHostController and
 * the NavigationElement, plus two optional callbacks used only by the consent and engagement
 * requests. The single method logs the element's type and then branches on its subtype, so each
 * call performs at most one action and returns nothing. The class holds no fields, so everything a
 * call uses comes from its arguments or from the SDKs and helpers it calls.
 */
package com.talviren.radio.francebleu.android.navigator

import android.app.Activity
import android.content.Intent

import androidx.navigation.NavHostController

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.screen.accessibility.navigateToAccessibility
import com.talviren.radio.francebleu.android.screen.address.navigateToAddress
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsActivity
import com.talviren.radio.francebleu.android.screen.antenna.navigateToTvStationsList
import com.talviren.radio.francebleu.android.screen.article.navigateToArticle
import com.talviren.radio.francebleu.android.screen.conceptdetails.navigateToConceptDetails
import com.talviren.radio.francebleu.android.screen.conceptssearch.navigateToConceptSearch
import com.talviren.radio.francebleu.android.screen.credits.navigateToCredits
import com.talviren.radio.francebleu.android.screen.debug.app.DebugActivity
import com.talviren.radio.francebleu.android.screen.direct.navigateToDirect
import com.talviren.radio.francebleu.android.screen.episodes.navigateToEpisodes
import com.talviren.radio.francebleu.android.screen.events.navigateToEvents
import com.talviren.radio.francebleu.android.screen.expressiondetails.navigateToExpressionDetails
import com.talviren.radio.francebleu.android.screen.favorites.navigateToFavorites
import com.talviren.radio.francebleu.android.screen.folder.navigateToFolder
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.navigateToFtvReplayDetail
import com.talviren.radio.francebleu.android.screen.ftvreplays.navigateToFtvReplays
import com.talviren.radio.francebleu.android.screen.games.navigateToGames
import com.talviren.radio.francebleu.android.screen.home.navigateToHome
import com.talviren.radio.francebleu.android.screen.imageviewer.navigateToImageViewer
import com.talviren.radio.francebleu.android.screen.municipality.navigateToMunicipality
import com.talviren.radio.francebleu.android.screen.news.navigateToNews
import com.talviren.radio.francebleu.android.screen.onboarding.departments.list.navigateBoardingDepartments
import com.talviren.radio.francebleu.android.screen.onboarding.departments.search.navigateBoardingSearchDepartments
import com.talviren.radio.francebleu.android.screen.onboarding.stations.navigateBoardingStations
import com.talviren.radio.francebleu.android.screen.onboarding.welcome.navigateWelcomeBoarding
import com.talviren.radio.francebleu.android.screen.podcasts.navigateToPodcasts
import com.talviren.radio.francebleu.android.screen.programs.navigateToPrograms
import com.talviren.radio.francebleu.android.screen.replay.navigateToReplay
import com.talviren.radio.francebleu.android.screen.secondarydepartments.navigateToSecondaryDepartments
import com.talviren.radio.francebleu.android.screen.settings.navigateToSettings
import com.talviren.radio.francebleu.android.screen.settingsdisplay.navigateToDisplaySettings
import com.talviren.radio.francebleu.android.screen.settingstrafficinfo.navigateToSettingsTrafficInfo
import com.talviren.radio.francebleu.android.screen.standby.navigateToStandby
import com.talviren.radio.francebleu.android.screen.stations.navigateToRadioStationsList
import com.talviren.radio.francebleu.android.screen.sudokulobby.navigateToSudokuLobby
import com.talviren.radio.francebleu.android.screen.sudokuplay.navigateToSudokuPlay
import com.talviren.radio.francebleu.android.screen.sudokuwinner.navigateToSudokuWinner
import com.talviren.radio.francebleu.android.screen.trafficinfochoose.navigateToChooseTrafficInfo
import com.talviren.radio.francebleu.android.screen.trafficinfodetails.navigateToTrafficInfoDetails
import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionVideoActivity
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexActivity
import com.talviren.radio.francebleu.android.screen.weather.navigateToWeather
import com.talviren.radio.francebleu.android.screen.webradiodetail.navigateToWebRadioDetail
import com.talviren.radio.francebleu.android.util.ExternalIntentUtils

import timber.log.Timber

/**
 * Has no constructor parameters and no fields, so any instance behaves the same as any other and
 * one instance can be reused for every request. The method reads nothing from the instance between
 * calls.
 */
class NavigationConsumer {

    /**
     * The activity serves three purposes: it is the Context for building intents, the caller of
     * startActivity, and the source of localized strings. The controller must own a graph that
     * contains the routes targeted by the navigateTo extensions, and by the hard-coded route
     * string used for popping. onConsentWebView is read only for Consent and onTrackingListener
     * only for Engage, so either can be null when the caller never sends those elements. Nothing
     * here catches exceptions, so anything thrown by a navigate call, an activity start or an
     * ExternalIntentUtils helper reaches the caller. The Boolean returned by popBackStack is
     * dropped, so the caller cannot tell whether Up or the boarding pop removed anything.
     */
    fun handle(
        activity: Activity,
        navHostController: NavHostController,
        navigationElement: NavigationElement,
        onConsentWebView: (() -> Unit)?,
        onTrackingListener: ((Any?) -> Unit)?
    ) {
        // Logs before dispatch, so the element shows up in the debug log even when its branch then
        // does nothing, as with Consent without a callback or Engage without a listener. Only the
        // subtype name is logged, never its fields: NavigationElement.Home logs "Home". simpleName
        // is null for anonymous or local classes, and toString() then gives the text "null".
        // Timber writes the line only if a tree has been planted.
        Timber.tag("NavigationComposeConsumer").d(navigationElement::class.simpleName.toString())
        // Each element is handled in one of three ways. Screens in the graph go through
        // navHostController, standalone activities (alarms, debug, video players, licenses) are
        // started on the activity, and other apps or custom tabs go through ExternalIntentUtils.
        // Direct always passes AppZoneProvenance.Tabbar, whatever zone the element came from.
        // Consent does nothing when onConsentWebView is null. Up pops a single entry.
        // PopBackStackBoardingDepartments pops up to and including the entry whose route template
        // equals the given string exactly, so that string must match the boardingDepartments
        // destination's route character for character or nothing is popped. TelroBexVideo and
        // TelroBex both build the same TelroBexActivity intent from mediaId. Mail passes null
        // subject and body, while EmailSender passes its own. The three legal branches read their
        // URLs from string resources at call time, so they follow the current locale's resources.
        when (navigationElement) {
            is NavigationElement.Home -> navHostController.navigateToHome(navigationElement.appZoneProvenance)
            is NavigationElement.News -> navHostController.navigateToNews(navigationElement.departmentCode, navigationElement.rubricId, navigationElement.articleId)
            is NavigationElement.Replay -> navHostController.navigateToReplay()
            is NavigationElement.ProgramGrid -> navHostController.navigateToPrograms()
            is NavigationElement.ConceptSearch -> navHostController.navigateToConceptSearch()
            is NavigationElement.Article -> navHostController.navigateToArticle(navigationElement.articleId, navigationElement.articleContext, navigationElement.appZoneProvenance, navigationElement.position)
            is NavigationElement.Expression -> navHostController.navigateToExpressionDetails(navigationElement.expressionId, navigationElement.appZoneProvenance)
            is NavigationElement.Concept -> navHostController.navigateToConceptDetails(navigationElement.conceptId, navigationElement.appZoneProvenance)
            is NavigationElement.Highlight -> navHostController.navigateToFolder(navigationElement.highlightId, navigationElement.appZoneProvenance, navigationElement.results)
            is NavigationElement.Favorites -> navHostController.navigateToFavorites()
            is NavigationElement.Weather -> navHostController.navigateToWeather()
            is NavigationElement.FavoriteNewEpisodes -> navHostController.navigateToEpisodes()
            is NavigationElement.PodcastsList -> navHostController.navigateToPodcasts()
            is NavigationElement.SudokuLobby -> navHostController.navigateToSudokuLobby()
            is NavigationElement.SudokuPlay -> navHostController.navigateToSudokuPlay()
            is NavigationElement.SudokuWinner -> navHostController.navigateToSudokuWinner()
            is NavigationElement.EventList -> navHostController.navigateToEvents()
            is NavigationElement.Games -> navHostController.navigateToGames()
            is NavigationElement.Alarm -> activity.startActivity(AlarmsActivity.newIntent(activity))
            is NavigationElement.Standby -> navHostController.navigateToStandby()
            is NavigationElement.Web -> ExternalIntentUtils.openCustomTab(activity, navigationElement.url)
            is NavigationElement.ExternalWeb -> ExternalIntentUtils.openExternalWeb(activity, navigationElement.url)
            is NavigationElement.PhoneNumber -> ExternalIntentUtils.openDialApp(activity, navigationElement.uri)
            is NavigationElement.Mail -> ExternalIntentUtils.openEmailApp(activity, navigationElement.uri, null, null)
            is NavigationElement.ImageViewer -> navHostController.navigateToImageViewer(navigationElement.imageUrl)
            is NavigationElement.SecondaryDepartments -> navHostController.navigateToSecondaryDepartments()
            is NavigationElement.MunicipalityChange -> navHostController.navigateToMunicipality()
            is NavigationElement.AppTheme -> navHostController.navigateToDisplaySettings()
            is NavigationElement.Credits -> navHostController.navigateToCredits()
            is NavigationElement.DebugApp -> activity.startActivity(DebugActivity.getStartIntent(activity))
            is NavigationElement.WelcomeBoarding -> navHostController.navigateWelcomeBoarding()
            is NavigationElement.BoardingDepartments -> navHostController.navigateBoardingDepartments(navigationElement.fromSecondary)
            is NavigationElement.BoardingSearchDepartments -> navHostController.navigateBoardingSearchDepartments(navigationElement.fromSecondary)
            is NavigationElement.BoardingStations -> navHostController.navigateBoardingStations(
                navigationElement.departmentCode,
                navigationElement.fromSecondary
            )
            is NavigationElement.Accessibility -> navHostController.navigateToAccessibility()
            is NavigationElement.Notifications -> ExternalIntentUtils.openNotificationSettings(activity, navigationElement.packageName, navigationElement.applicationInfoUid)
            is NavigationElement.PlayStore -> ExternalIntentUtils.openAppStoreByPackageId(activity, navigationElement.packageName)
            is NavigationElement.EmailSender -> ExternalIntentUtils.openEmailApp(activity, navigationElement.emailAddress, navigationElement.subject, navigationElement.body)
            is NavigationElement.Consent -> onConsentWebView?.invoke()
            is NavigationElement.FtvReplayDetail -> navHostController.navigateToFtvReplayDetail(navigationElement.ftvReplayId, navigationElement.appZoneProvenance)
            is NavigationElement.FtvReplayDetails -> navHostController.navigateToFtvReplays()
            is NavigationElement.Up -> navHostController.popBackStack()
            is NavigationElement.Antenna -> navHostController.navigateToTvStationsList()
            is NavigationElement.Stations -> navHostController.navigateToRadioStationsList()
            is NavigationElement.TelroBexVideo -> activity.startActivity(
                TelroBexActivity.navigate(
                    activity,
                    navigationElement.mediaId
                )
            )
            is NavigationElement.DailymotionVideo -> activity.startActivity(
                DailyMotionVideoActivity.navigate(
                    activity,
                    navigationElement.mediaUrl,
                    navigationElement.title,
                    navigationElement.isLive
                )
            )
            is NavigationElement.Settings -> navHostController.navigateToSettings()
            is NavigationElement.Direct -> navHostController.navigateToDirect(
                AppZoneProvenance.Tabbar,
                navigationElement.openReact
            )
            is NavigationElement.ShareText -> ExternalIntentUtils.shareText(activity, navigationElement.text)
            is NavigationElement.TelroBex -> activity.startActivity(
                TelroBexActivity.navigate(
                    activity,
                    navigationElement.mediaId
                )
            )
            is NavigationElement.GeneralConditionsUse -> ExternalIntentUtils.openCustomTab(
                activity,
                activity.getString(R.string.credits_general_conditions_use_url)
            )
            is NavigationElement.LegalsNotice -> ExternalIntentUtils.openCustomTab(
                activity,
                activity.getString(R.string.credits_legal_notice_url)
            )
            is NavigationElement.Privacy -> ExternalIntentUtils.openCustomTab(
                activity,
                activity.getString(R.string.credits_legal_privacy_url)
            )
            is NavigationElement.Licenses -> activity.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
            is NavigationElement.WebRadioDetail -> navHostController.navigateToWebRadioDetail(navigationElement.webRadioId)
            is NavigationElement.ChooseAddress -> navHostController.navigateToAddress(navigationElement.requestCode)
            is NavigationElement.ChooseTrafficInfo -> navHostController.navigateToChooseTrafficInfo(navigationElement.fromHome)
            is NavigationElement.ConfigureTrafficInfo -> navHostController.navigateToSettingsTrafficInfo()
            is NavigationElement.DetailsTrafficInfo -> navHostController.navigateToTrafficInfoDetails()
            is NavigationElement.Engage -> {
                // This null check guards the whole branch, not just the tracking step. When no
                // listener is supplied, the interaction itself is never opened and the request is
                // dropped silently, apart from the log line above. A caller that wants the
                // interaction shown must therefore always pass a listener, even one that ignores
                // its argument.
                if (onTrackingListener != null) {
                    // Passes the activity and the five values carried by the element straight
                    // through, with no checks or defaults applied here. Because the arguments are
                    // named, reordering the SDK's parameters would not mix up apiKey, segmentId,
                    // imagePlaceholder, title and label, as long as the names stay the same.
                    RFEngage.openInteraction(
                        activity,
                        apiKey = navigationElement.apiKey,
                        segmentId = navigationElement.segmentId,
                        imagePlaceholder = navigationElement.imagePlaceholder,
                        title = navigationElement.title,
                        label = navigationElement.label
                    )
                    // The listener is registered through the RFEngage entry point only after the
                    // interaction has been opened, and every Engage request with a listener
                    // registers it again. The call gets no reference to the interaction just
                    // opened, so this code does not tie the listener to that particular
                    // interaction. The listener takes Any?, so its receiver has to inspect or cast
                    // whatever tracking payload the SDK sends.
                    RFEngage.setTrackingListener(onTrackingListener)
                }
            }
            is NavigationElement.PopBackStackBoardingDepartments -> navHostController.popBackStack("boardingDepartments/{boardingDepartmentsFromSecondary}", true)
            is NavigationElement.AppSettings -> ExternalIntentUtils.openAppSettings(activity, navigationElement.packageName)
        }
    }
}
