/*
 * Drives the app's navigator through a table of navigation elements, each paired with a text its
 * screen must show, and collects every route whose text never appears. The test finishes
 * onboarding, starts the activity, then for each pair calls MainNavigator.navigateTo and waits
 * with StartedApp.await. The routes run in order on one activity, so each opens from wherever the
 * previous one left the app. A failed wait is recorded as a message and restarts the app, so later
 * routes are not judged on a broken screen, and the final assertion lists all failures together.
 */
package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * After onboarding, each route of the app's graph opens from the started app as the navigator
 * hands it on (MainNavigator, NavigationConsumer, IciNavHost) and shows its content from the
 * stand-in back end, WebViews included. Left out: the image viewer, which shows no text
 * (NewsScreensTest opens it from an article).
 */
@RunWith(RobolectricTestRunner::class)
class RoutesStartTest : StandInBackendTests() {
    @Test
    fun everyRouteOpensWithItsContent() {
        StartedApp.finishOnboarding()
        // A var, because a failing route replaces it with a freshly started activity.
        var activity = StartedApp.start()
        val navigator = GlobalContext.get().get<MainNavigator>()
        // The provenance handed to every route that takes one.
        val zone = AppZoneProvenance.Tabbar
        // Each pair is a route and a text its screen shows; the two Highlight entries differ only
        // in their boolean, and both must show the same heading.
        val routes = listOf(
            NavigationElement.Direct(false) to "Grille des programmes",
            NavigationElement.Replay() to "Épisodes",
            NavigationElement.Stations to "Liste des stations",
            NavigationElement.Antenna to "Liste des antennes",
            NavigationElement.WebRadioDetail("5601") to "Musique 100% chanson",
            NavigationElement.ProgramGrid to "Aujourd'hui",
            NavigationElement.Highlight(zone, "h1", false) to "Les sujets du jour",
            NavigationElement.Highlight(zone, "h1", true) to "Les sujets du jour",
            NavigationElement.FtvReplayDetail(1001L, zone) to "Reportage 1",
            NavigationElement.EventList() to "Sorties",
            NavigationElement.Concept(zone, "c0") to "Dernier épisode",
            NavigationElement.Expression(zone, "e00") to "Résumé de l'épisode 0",
            NavigationElement.ConceptSearch() to "Rechercher une émission",
            NavigationElement.Favorites() to "Vous n'avez pas encore de favoris",
            NavigationElement.FavoriteNewEpisodes to "Nouveaux épisodes",
            NavigationElement.PodcastsList() to "Nos podcasts",
            NavigationElement.FtvReplayDetails() to "Replay télé",
            NavigationElement.Games() to "Jeux",
            NavigationElement.SudokuLobby to "Nouvelle partie",
            NavigationElement.Weather() to "Prévisions heure par heure",
            NavigationElement.ChooseTrafficInfo(true) to "Votre trajet sur l'accueil",
            NavigationElement.ChooseAddress(1) to "Rechercher une adresse",
            NavigationElement.DetailsTrafficInfo() to "Info trafic",
            NavigationElement.ConfigureTrafficInfo to "Autoriser les péages",
            NavigationElement.Settings() to "Mon département",
            NavigationElement.AppTheme to "Suit le réglage de l'appareil",
            NavigationElement.Accessibility to "Accessibilité",
            NavigationElement.Credits to "Conditions générales d'utilisation",
            NavigationElement.SecondaryDepartments() to "Mes départements",
            NavigationElement.MunicipalityChange() to "Rechercher une commune",
            NavigationElement.Standby to "Arrêter la radio dans",
            NavigationElement.BoardingSearchDepartments(true) to "Nom ou numéro de département",
            NavigationElement.BoardingStations("33", true) to "Choisissez la station que vous voulez écouter",
            NavigationElement.News(null, null, null) to "Rubriques",
        )
        // mapNotNull keeps only failures: when the await succeeds, exceptionOrNull gives null and
        // the route is dropped.
        val failed = routes.mapNotNull { (element, text) ->
            navigator.navigateTo(element)
            // A failure becomes the element's toString followed by the exception, and the app is
            // started again before the next route is tried.
            runCatching { StartedApp.await(activity, text) }.exceptionOrNull()
                ?.let { "$element: $it" }?.also { activity = StartedApp.start() }
        }
        // Comparing with an empty list prints every failed route in one message instead of
        // stopping at the first.
        assertEquals(emptyList<String>(), failed)
    }
}
