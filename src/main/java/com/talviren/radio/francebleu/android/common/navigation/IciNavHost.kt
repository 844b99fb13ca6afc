/*
 * Hosts the app's navigation graph and links it to screen callbacks and to navigation requests
 * coming from elsewhere. The current back stack entry is read as Compose state, so each change of
 * destination recomposes this function. The route of that entry then decides which "displayed"
 * callback fires and whether the bottom bar is shown. Requests come as a flow from a MainNavigator
 * taken from the Koin scope, and each one is passed to a NavigationConsumer together with the
 * activity, this controller and the optional callbacks. The NavHost at the end registers every
 * screen on that same controller.
 */
package com.talviren.radio.francebleu.android.common.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.talviren.radio.francebleu.android.navigator.NavigationConsumer
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.screen.accessibility.accessibility
import com.talviren.radio.francebleu.android.screen.address.addressScreen
import com.talviren.radio.francebleu.android.screen.antenna.tvStationListScreen
import com.talviren.radio.francebleu.android.screen.article.articleScreen
import com.talviren.radio.francebleu.android.screen.conceptdetails.conceptDetailsScreen
import com.talviren.radio.francebleu.android.screen.conceptssearch.conceptSearchScreen
import com.talviren.radio.francebleu.android.screen.credits.creditsScreen
import com.talviren.radio.francebleu.android.screen.direct.directScreen
import com.talviren.radio.francebleu.android.screen.episodes.episodesScreen
import com.talviren.radio.francebleu.android.screen.events.eventsScreen
import com.talviren.radio.francebleu.android.screen.expressiondetails.expressionDetailsScreen
import com.talviren.radio.francebleu.android.screen.favorites.favoritesScreen
import com.talviren.radio.francebleu.android.screen.folder.folderScreen
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.ftvReplayDetailScreen
import com.talviren.radio.francebleu.android.screen.ftvreplays.ftvReplaysScreen
import com.talviren.radio.francebleu.android.screen.games.gamesScreen
import com.talviren.radio.francebleu.android.screen.home.homeScreen
import com.talviren.radio.francebleu.android.screen.imageviewer.imageViewScreen
import com.talviren.radio.francebleu.android.screen.municipality.municipalityScreen
import com.talviren.radio.francebleu.android.screen.news.newsScreen
import com.talviren.radio.francebleu.android.screen.onboarding.departments.list.boardingDepartmentsScreen
import com.talviren.radio.francebleu.android.screen.onboarding.departments.search.boardingSearchDepartmentsScreen
import com.talviren.radio.francebleu.android.screen.onboarding.stations.boardingStationsScreen
import com.talviren.radio.francebleu.android.screen.onboarding.welcome.welcomeBoardingScreen
import com.talviren.radio.francebleu.android.screen.podcasts.podcastsScreen
import com.talviren.radio.francebleu.android.screen.programs.programsScreen
import com.talviren.radio.francebleu.android.screen.replay.replayScreen
import com.talviren.radio.francebleu.android.screen.secondarydepartments.secondaryDepartmentsScreen
import com.talviren.radio.francebleu.android.screen.settings.settingsScreen
import com.talviren.radio.francebleu.android.screen.settingsdisplay.displaySettings
import com.talviren.radio.francebleu.android.screen.settingstrafficinfo.settingsTrafficInfoScreen
import com.talviren.radio.francebleu.android.screen.standby.standbyScreen
import com.talviren.radio.francebleu.android.screen.stations.radioStationsListScreen
import com.talviren.radio.francebleu.android.screen.sudokulobby.sudokuLobbyScreen
import com.talviren.radio.francebleu.android.screen.sudokuplay.sudokuPlayScreen
import com.talviren.radio.francebleu.android.screen.sudokuwinner.sudokuWinnerScreen
import com.talviren.radio.francebleu.android.screen.trafficinfochoose.chooseTrafficInfoScreen
import com.talviren.radio.francebleu.android.screen.trafficinfodetails.trafficInfoDetailsScreen
import com.talviren.radio.francebleu.android.screen.update.updateScreen
import com.talviren.radio.francebleu.android.screen.weather.weatherScreen
import com.talviren.radio.francebleu.android.screen.webradiodetail.webRadioDetail
import org.koin.compose.currentKoinScope

/**
 * The consumer and the NavHost both use this controller, so a caller that passes its own must not
 * drive a different one elsewhere. startDestination must be a route that one of the builders below
 * registers.
 */
@Composable
fun IciNavHost(
    modifier: Modifier = Modifier,
    activity: Activity,
    controller: NavHostController = rememberNavController(),
    startDestination: String,
    onDisplayedHome: () -> Unit,
    onDisplayedNews: () -> Unit,
    onDisplayedDirect: () -> Unit,
    onDisplayedReplay: () -> Unit,
    onDisplayBottomNavigationBar: (display: Boolean) -> Unit,
    showRGPDPreferences: (() -> Unit)? = null,
    engageTrackingListener: ((trackingEvent: Any?) -> Unit)? = null,
) {
    // Reading this state through "by" subscribes this function to back stack changes. The value is
    // null while no entry is on the stack.
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    val koinScope = currentKoinScope()
    // Because both lookups are keyed on the scope, each object is fetched once and kept across
    // recompositions. It is fetched again only if the scope itself changes.
    val navigator = remember(koinScope) { koinScope.get<MainNavigator>() }
    val consumer = remember(koinScope) { koinScope.get<NavigationConsumer>() }
    // The key is a constant, so collection starts when this function enters composition and is
    // cancelled when it leaves. Recomposition does not restart it. The lambda keeps the values it
    // captured at that first launch.
    LaunchedEffect("navigation") {
        navigator.navigationEvents().collect {
            // Events are handled one at a time in arrival order. A slow handle call delays every
            // event queued behind it.
            consumer.handle(activity, controller, it, showRGPDPreferences, engageTrackingListener)
        }
    }
    // destination.route holds the route template, placeholders included, and not the filled-in
    // arguments. For example, home opened with any provenance value still matches
    // "home/{homeAppZoneProvenance}". This block sits in the composable body, so these callbacks
    // run on every recomposition while the route is current, not only when it changes.
    navBackStackEntry?.destination?.route?.let { route ->
        when (route) {
            "home/{homeAppZoneProvenance}" -> onDisplayedHome()
            "news/{newsDepartmentCode}/{newsRubricId}/{articleRubricId}" -> onDisplayedNews()
            "direct/{directAppZoneProvenance}/{directOpenReact}" -> onDisplayedDirect()
            "replay" -> onDisplayedReplay()
            else -> Unit
        }
    }

    // The bottom bar stays hidden on onboarding, update and image viewer screens
    navBackStackEntry?.destination?.route?.let { route ->
        when (route) {
            "welcomeBoarding" -> onDisplayBottomNavigationBar(false)
            "boardingSearchDepartments/{boardingSearchDepartmentsFromSecondary}" -> onDisplayBottomNavigationBar(false)
            "boardingStations/{boardingStationsDepartmentCode}/{boardingStationsFromSecondary}" -> onDisplayBottomNavigationBar(false)
            "update" -> onDisplayBottomNavigationBar(false)
            "boardingDepartments/{boardingDepartmentsFromSecondary}" -> onDisplayBottomNavigationBar(false)
            else -> {
                // A substring test is used here, so any route containing "imageviewer", whatever
                // arguments follow it, hides the bar. Every route not listed above and not
                // containing that text shows the bar.
                if (!route.contains("imageviewer")) {
                    onDisplayBottomNavigationBar(true)
                } else {
                    // The elvis after this block hides the bar when there is no route at all, such
                    // as before the first entry exists. Each branch returns Unit rather than null,
                    // so the elvis runs only for a missing route.
                    onDisplayBottomNavigationBar(false)
                }
            }
        }
    } ?: onDisplayBottomNavigationBar(false)

    // Each call below runs inside the graph builder lambda and adds its destinations to this
    // controller's graph. The string tests above only take effect for routes that these builders
    // actually register.
    NavHost(navController = controller, startDestination = startDestination, modifier = modifier) {
        welcomeBoardingScreen()
        boardingStationsScreen()
        boardingDepartmentsScreen()
        boardingSearchDepartmentsScreen()
        updateScreen()
        homeScreen()
        newsScreen()
        directScreen()
        replayScreen()
        conceptDetailsScreen()
        conceptSearchScreen()
        ftvReplayDetailScreen()
        ftvReplaysScreen()
        addressScreen()
        chooseTrafficInfoScreen()
        trafficInfoDetailsScreen()
        settingsTrafficInfoScreen()
        settingsScreen()
        displaySettings()
        accessibility()
        creditsScreen()
        articleScreen()
        folderScreen()
        gamesScreen()
        programsScreen()
        weatherScreen()
        favoritesScreen()
        expressionDetailsScreen()
        radioStationsListScreen()
        tvStationListScreen()
        eventsScreen()
        episodesScreen()
        podcastsScreen()
        sudokuLobbyScreen()
        sudokuPlayScreen()
        sudokuWinnerScreen()
        webRadioDetail()
        municipalityScreen()
        secondaryDepartmentsScreen()
        standbyScreen()
        // The bottom bar is hidden for whatever route this registers only if that route contains
        // "imageviewer", per the check in the else branch above.
        imageViewScreen()
    }
}
