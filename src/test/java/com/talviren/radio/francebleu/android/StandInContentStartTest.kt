package com.talviren.radio.francebleu.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.github.piasy.biv.view.BigImageView
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.FtvPlayerView
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer
import standin.videogateway.VideoGatewayServer

/**
 * What the app asks the stand-in back ends, as a user meets it from the started app after
 * onboarding: list articles open their detail, the horoscope card its episode, an FTV replay its
 * play tile and video, the image viewer an article's image, a show's share text its address; a
 * department and a municipality that the first data lacked (searched offline, then again once the
 * connection returns); "Utiliser ma position" near Bordeaux as the traffic route's origin (the
 * host's location and geocoder), then the route's itineraries.
 */
@RunWith(RobolectricTestRunner::class)
class StandInContentStartTest {
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var gateway: VideoGatewayServer

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            backend = BackendServer(File("stubs/standin/data")).start(0)
            gateway = VideoGatewayServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            backend.stop()
            gateway.stop()
        }
    }

    @Test
    fun articlesOfTheNewsAFolderTheEventsAndTheGamesOpenTheirDetail() {
        val activity = startedIn("75")
        StartedApp.tap(activity, "Infos")
        openArticle(activity, "Article 1 : sport")
        navigate(activity, NavigationElement.Highlight(AppZoneProvenance.Tabbar, "h1", false), "Article 0 : society")
        openArticle(activity, "Article 0 : society")
        navigate(activity, NavigationElement.EventList(), "Article 5 : culture")
        openArticle(activity, "Article 5 : culture")
        navigate(activity, NavigationElement.Games(), "Article 17 : games")
        openArticle(activity, "Article 17 : games")
    }

    @Test
    fun theHomesHoroscopeCardOpensItsEpisode() {
        val activity = startedIn("75")
        scrollTo(activity, "L'horoscope du jour")
        StartedApp.tap(activity, "L'horoscope du jour")
        StartedApp.await(activity, "Résumé de l'épisode 2")
    }

    @Test
    fun anFtvReplaysDetailShowsItsPlayTile_whichPlaysThroughTheVideoGateway() {
        val activity = startedIn("75")
        navigate(activity, NavigationElement.FtvReplayDetails(), "Reportage 0")
        StartedApp.tap(activity, "Reportage 0")
        StartedApp.await(activity, "2027-01-10T19:00:00Z")
        // the play tile: the replay's picture (its legend) under the play icon
        tap(activity, described("v0"))
        val video = shadowOf(activity).nextStartedActivity
        val player = Robolectric.buildActivity(Class.forName(video.component!!.className) as Class<Activity>, video).setup().get()
        val view = (player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FtvPlayerView).player as FtvPlayerImpl
        val stream = until(player) { view.playerManager.player?.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString() }
        assertTrue(stream, stream.startsWith(gateway.url() + "/streams/replay-12345/master.m3u8?token="))
    }

    /** After these two, the next app start in this sandbox shows a blank screen (cause not found): they run last. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // frames draw the window (StartedApp): the image view loads its image as it draws
    fun theImageViewerShowsAnArticlesImage_andAShowsShareTextItsFullAddress() {
        val activity = startedIn("75")
        navigate(activity, NavigationElement.Concept(AppZoneProvenance.Tabbar, "c0"), "Dernier épisode")
        tap(activity, described("Partager"))
        val chooser = shadowOf(activity).nextStartedActivity
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://www.example.org/emissions/c0"))

        GlobalContext.get().get<MainNavigator>().navigateTo(NavigationElement.Up)
        StartedApp.tap(activity, "Infos")
        openArticle(activity, "Article 1 : sport")
        tap(activity, described("a01 © Rédaction"))
        // the viewer's image view shows the downloaded image: the placeholder, at its size
        val image = until(activity) { views(activity.window.decorView, BigImageView::class.java).firstOrNull()?.ssiv?.takeIf { it.isImageLoaded } }
        val placeholder = ImageIO.read(File("stubs/standin/data/images/placeholder.png"))
        assertEquals(listOf(placeholder.width, placeholder.height), listOf(image.sWidth, image.sHeight))
        // the viewer stays open on its image until closed
        GlobalContext.get().get<MainNavigator>().navigateTo(NavigationElement.Up)
        StartedApp.await(activity, "Article suivant")
    }

    @Test
    fun theOnboardingListOffersHautRhin() {
        val activity = StartedApp.start()
        StartedApp.tap(activity, "Découvrir")
        scrollTo(activity, "68 • Haut-Rhin")
        StartedApp.tap(activity, "68 • Haut-Rhin")
        // its two stations, as in Bas-Rhin
        StartedApp.await(activity, "Elsass")
        StartedApp.tap(activity, "Alsace")
        assertEquals("68", GlobalContext.get().get<DepartmentRepository>().selected()?.code)
    }

    @Test
    fun choosingTheMunicipalityColmarShowsColmarsWeather() {
        val activity = startedIn("75")
        navigate(activity, NavigationElement.Weather(), "Changer de commune")
        assertTrue("Paris" in StartedApp.texts(activity))
        StartedApp.tap(activity, "Changer de commune")
        // typed while the connection is gone, the search is asked again once it returns
        val port = URI(backend.url()).port
        backend.stop()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Colmar"))
        StartedApp.await(activity, "Pas de connexion")
        backend = BackendServer(File("stubs/standin/data")).start(port)
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        StartedApp.await(activity, "Colmar (68000)")
        StartedApp.tap(activity, "Colmar (68000)")
        val weather = StartedApp.await(activity, "Prévisions heure par heure")
        assertTrue(weather.toString(), "Colmar" in weather && "Paris" !in weather)
    }

    @Test
    fun myPositionNearBordeauxIsTheTrafficRoutesOrigin() {
        val activity = startedIn("33")
        navigate(activity, NavigationElement.ChooseTrafficInfo(true), "Départ")
        StartedApp.tap(activity, "Départ")
        val app = activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.84; longitude = -0.58 })
        StartedApp.tap(activity, "Utiliser ma position")
        // the nearest place's address is searched as if typed, the user picks it
        StartedApp.await(activity, "Bordeaux")
        StartedApp.tap(activity, "Bordeaux")
        StartedApp.await(activity, "Bordeaux, 33000 Bordeaux")
        StartedApp.tap(activity, "Destination")
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Pessac"))
        StartedApp.await(activity, "Pessac")
        StartedApp.tap(activity, "Pessac")
        StartedApp.await(activity, "Pessac, 33600 Pessac")
        StartedApp.tap(activity, "Valider")
        StartedApp.await(activity, "Itinéraire le plus rapide")
        val traffic = GlobalContext.get().get<TrafficInfoRepository>()
        assertEquals("Bordeaux" to "Pessac", traffic.originAddress?.city to traffic.destinationAddress?.city)
    }

    /** After onboarding in the department [code], at its first station. */
    private fun startedIn(code: String): Activity {
        val koin = GlobalContext.get()
        val departments = koin.get<DepartmentRepository>()
        departments.select(code)
        koin.get<StationRepository>().changeCurrentStation(departments.stations(code).first().radioStation)
        return StartedApp.start()
    }

    private fun navigate(activity: Activity, element: NavigationElement, text: String) {
        GlobalContext.get().get<MainNavigator>().navigateTo(element)
        scrollTo(activity, text)
    }

    /** Taps the article [title] in a list; its detail shows the title and its standfirst. */
    private fun openArticle(activity: Activity, title: String) {
        StartedApp.tap(activity, title)
        val detail = StartedApp.await(activity, "Le résumé de l'article ${title.substringAfter("Article ").substringBefore(" :")}.")
        assertTrue(detail.toString(), title in detail)
    }

    /** Scrolls the screen's list until it shows [text]. */
    private fun scrollTo(activity: Activity, text: String) {
        StartedApp.settle(activity, 1)
        repeat(60) {
            if (text in StartedApp.texts(activity)) return
            // the list scrolls as a user's swipe does, over the frames that follow
            nodes(activity).firstOrNull { SemanticsActions.ScrollBy in it.config }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f) }
            StartedApp.settle(activity, 5)
        }
        throw AssertionError("no \"$text\" on screen: ${StartedApp.texts(activity)}")
    }

    private fun described(description: String) = { node: SemanticsNode ->
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
    }

    /** Taps the first element [which] picks (or its nearest clickable parent), then settles. */
    private fun tap(activity: Activity, which: (SemanticsNode) -> Boolean) {
        val node = until(activity) { nodes(activity).firstOrNull(which) }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        StartedApp.settle(activity)
    }

    private fun <T> until(activity: Activity, value: () -> T?): T {
        repeat(100) {
            value()?.let { return it }
            StartedApp.settle(activity, 1)
        }
        throw AssertionError("not reached; on screen: ${StartedApp.texts(activity)}")
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView, ViewRootForTest::class.java).flatMap { withChildren(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun withChildren(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { withChildren(it) }

    private fun <T> views(view: View, type: Class<T>): List<T> = when {
        view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
