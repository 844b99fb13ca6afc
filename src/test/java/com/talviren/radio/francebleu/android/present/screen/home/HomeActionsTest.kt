package com.talviren.radio.francebleu.android.present.screen.home

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageActivity
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.design.proprety.components.AlertProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficInfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.navigator.NavigationConsumer
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.home.AndroidHomeViewModel
import com.talviren.radio.francebleu.android.screen.main.MainViewModel
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexActivity
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.engage.EngageServer

/**
 * The home's actions and MainViewModel's live-video toast on the view
 * models the app's Koin builds, called through the properties the Route renders, against the
 * stand-in back end on 127.0.0.1: what reaches the player, the navigator and the repositories.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActionsTest : StandInBackendTests() {
    private lateinit var screens: LiveScreens
    /**
     * Read from LiveScreens on each use, so it always gives the Koin the current test runs on.
     */
    private val koin get() = screens.koin

    @Before
    fun start() {
        screens = LiveScreens()
    }

    @After
    fun stop() = screens.close()

    /**
     * With choose false, no station is set, which the error test relies on.
     */
    private fun openHome(choose: Boolean = true): AndroidHomeViewModel {
        if (choose) screens.chooseGironde()
        // owned registers the model in the store that close clears, and apply starts it before
        // returning.
        return screens.owned(koin.get<AndroidHomeViewModel> { parametersOf(SavedStateHandle()) }).apply { start() }
    }

    /**
     * takeIf(until) turns a list that fails the predicate into null, so the wait continues until a
     * list passes; the default predicate accepts the first list.
     */
    private fun AndroidHomeViewModel.items(until: (List<Property>) -> Boolean = { true }) = ScreensKoin.until {
        (state.value.iciContentProperty as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items?.takeIf(until)
    }

    /** The home of a station whose remote config names an engage space, the engage stand-in answering. */
    private fun withEngage(block: () -> Unit) {
        // the content API is built on the back end's url before the engage stand-in takes the setting
        koin.get<ProximityApiService>()
        // The !! fails at once if the engage fixture is missing from the test resources.
        val engage = EngageServer(javaClass.getResourceAsStream("/com/talviren/android/rfengage/engage.json")!!).start(0)
        try {
            // The default ties station "27" to an engage apiKey and diffusion station id, which
            // the question test later sees in the Engage element.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mapOf("stations_config" to """[{"station_id":"27","engage":{"apiKey":"station-key","diffusionStationId":"space-poll"}}]"""),
            )
            block()
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("stations_config" to "[]"))
            engage.stop()
            System.setProperty(BackendServer.SETTING, backend.url())
        }
    }

    /**
     * The home's first CardPlaysProperty is taken as the live cards; later tests take the second
     * as the items to listen to.
     */
    private fun liveCards(home: AndroidHomeViewModel) = home.items().filterIsInstance<CardPlaysProperty>().first().cardPlayProperties

    @Test
    fun theFeedShowsTheAlert_theInfoBannerGoesOnTap_retryLoadsItAfterAnError() {
        // a first start has no station yet
        val home = openHome(choose = false)
        // With no station chosen, the first load ends in error content.
        val error = ScreensKoin.until { home.state.value.iciContentProperty as? IciContentErrorProperty }

        screens.chooseGironde()
        // The retry runs only after Gironde is chosen, so the reload succeeds; !! fails if the
        // error has no action.
        error.property.onActionClick!!()
        val items = home.items()
        val alert = items.filterIsInstance<AlertProperty>().single()
        assertEquals("Vigilance orange", alert.title.text)
        alert.onAlertClick()
        assertEquals("RF_a02", screens.navigated(NavigationElement.Article::class.java).articleId)

        items.filterIsInstance<InfoProperty>().single().onClick()
        // Tapping the info banner must remove it from the feed, so the wait is for a list without
        // any InfoProperty.
        home.items { it.none { item -> item is InfoProperty } }
        // a pull reloads: the home of another department has no alert
        koin.get<DepartmentRepository>().select("75")
        (home.state.value.iciContentProperty as IciContentPullToRefreshListProperty).onPullToRefresh()
        // The wait ends only once neither an alert nor an info banner is left after the reload.
        home.items { it.none { item -> item is AlertProperty || item is InfoProperty } }
    }

    @Test
    fun theLiveCardPlaysTheStationsStreamThenStopsIt() {
        val home = openHome()
        liveCards(home).first().playerButton.onClick()
        val play = screens.called("playLive(")
        assertTrue(play, play.startsWith("playLive(StationDetails(id=27"))
        assertTrue(play, play.endsWith("${backend.url()}audio/live.wav)"))

        // Reporting station 27's live as playing turns the same card's button into a pause, so the
        // second tap must record pause.
        screens.playingLive("27")
        liveCards(home).first().playerButton.onClick()
        screens.called("pause(")
    }

    @Test
    fun theWebRadioCardPlaysTheMusicStream() {
        val home = openHome()
        // The card is picked by title; single fails if none or several match.
        liveCards(home).single { it.title?.text == "En continu - Musique 100% chanson" }.playerButton.onClick()
        val play = screens.called("playLive(")
        assertTrue(play, play.startsWith("playLive(StationDetails(id=5601"))
        assertTrue(play, play.endsWith("${backend.url()}audio/live.wav)"))
    }

    @Test
    fun theFrance3CardOpensTheNativeVideoLive() {
        val home = openHome()
        // The second live card is the France 3 one, which navigates to the video instead of
        // calling the player.
        liveCards(home)[1].playerButton.onClick()
        val video = screens.navigated(NavigationElement.TelroBexVideo::class.java)
        assertEquals(NavigationElement.TelroBexVideo("France 3 Aquitaine", "live-france3-alpes"), video)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationConsumer().handle(activity, NavHostController(activity), video, null, null)
        // The consumer must start TelroBexActivity, read from the shadow's next started intent.
        assertEquals(TelroBexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aToListenCardPlaysItsDiffusion() {
        val home = openHome()
        // The second CardPlaysProperty holds the items to listen to, and its first card is tapped.
        val toListen = home.items().filterIsInstance<CardPlaysProperty>()[1].cardPlayProperties.first()
        toListen.playerButton.onClick()
        val toggle = screens.called("toggle(")
        // A diffusion goes through toggle, not playLive, with an audio url from the back end and
        // station 27.
        assertTrue(toggle, toggle.contains("${backend.url()}audio/") && toggle.contains("StationDetails(id=27"))
    }

    @Test
    fun theTrafficCardInvertsTheTripAndOpensItsDetails() {
        val traffic = koin.get<TrafficInfoRepository>()
        // Traffic info is turned on and both addresses are set before the home is built, so the
        // first load has the traffic card.
        traffic.setEnable(true)
        traffic.originAddress = Address("1 rue Sainte-Catherine", "Bordeaux", "33000", 44.84, -0.57)
        traffic.destinationAddress = Address("2 avenue de Verdun", "Mérignac", "33700", 44.84, -0.65)
        val home = openHome()
        val card = home.items().filterIsInstance<InfoTrafficInfoProperty>().single()
        // The origin shows as street, postcode and city.
        assertEquals("1 rue Sainte-Catherine, 33000 Bordeaux", card.origin.text)

        card.onInvertClick()
        // Waits until the card's origin starts with the former destination's street.
        val inverted = home.items { it.filterIsInstance<InfoTrafficInfoProperty>().singleOrNull()?.origin?.text?.startsWith("2 avenue") == true }
        // Inverting swaps the addresses in the repository as well as in the card.
        assertEquals("Mérignac", traffic.originAddress?.city)
        inverted.filterIsInstance<InfoTrafficInfoProperty>().single().onCardClick()
        screens.navigated(NavigationElement.DetailsTrafficInfo::class.java)
    }

    @Test
    fun closingTheTrafficCardAsksThenTurnsTrafficInfoOff() {
        val home = openHome()
        val heading = home.items().filterIsInstance<HeadingProperty>().first { it.label.text == "Info trafic" }
        // The "Info trafic" heading's button asks to close; !! fails if the heading has no button.
        heading.button!!.onClick()
        val dialog = ScreensKoin.until { home.state.value.iciAlertDialogProperty }
        // Confirming the dialog turns traffic info off, which removes the heading from the feed.
        dialog.onPositive!!()

        home.items { items -> items.filterIsInstance<HeadingProperty>().none { it.label.text == "Info trafic" } }
        assertFalse(koin.get<TrafficInfoRepository>().enabled)
    }

    @Test
    fun theEngageQuestionOpensItsInteraction() {
        withEngage {
            val home = openHome()
            // The question arrives only once the engage space answers, so the outer wait holds
            // past the first lists.
            val question = ScreensKoin.until { home.items().filterIsInstance<QuestionProperty>().firstOrNull() }
            assertEquals("Votez", question.label.text)

            question.onClick()
            val element = screens.navigated(NavigationElement.Engage::class.java)
            // The Engage element carries the station's apiKey from the config and the question's
            // segment id.
            assertEquals("station-key" to 2338, element.apiKey to element.segmentId)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            NavigationConsumer().handle(activity, NavHostController(activity), element, null) { }
            assertEquals(EngageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // an engage link opens the interaction of its segment as soon as the home has it
            screens.navigations.clear()
            val link = AppZoneProvenanceNavType().serializeAsValue(AppZoneProvenance.Deeplink.Engage("s-poll"))
            // This view model is built with the link but never started, unlike openHome's.
            screens.owned(koin.get<AndroidHomeViewModel> { parametersOf(SavedStateHandle(mapOf("homeAppZoneProvenance" to link))) })
            // Navigations were cleared just before, so this Engage element can only come from the
            // link.
            assertEquals(2338, screens.navigated(NavigationElement.Engage::class.java).segmentId)
        }
    }

    @Test
    fun anEngageLinkOpensItsInteractionOnce() {
        withEngage {
            screens.chooseGironde()
            val link = AppZoneProvenanceNavType().serializeAsValue(AppZoneProvenance.Deeplink.Engage("s-poll"))
            val home = screens.owned(koin.get<AndroidHomeViewModel> { parametersOf(SavedStateHandle(mapOf("homeAppZoneProvenance" to link))) })
            home.start()
            // the loading state and then the loaded home are both mapped with the question
            ScreensKoin.until { home.items().filterIsInstance<QuestionProperty>().firstOrNull() }
            // Only one Engage navigation may be recorded, although the question appears in both
            // states.
            assertEquals(listOf(2338), screens.navigations.filterIsInstance<NavigationElement.Engage>().map { it.segmentId })
        }
    }

    @Test
    fun whileTheLivePlaysTheToastOffersItsVideo_dismissHidesIt() {
        koin.get<StationRepository>().changeCurrentStation(RadioStation.NORD)
        // MainViewModel reads station NORD and department "59", set before it is built.
        koin.get<DepartmentRepository>().select("59")
        val main = screens.owned(koin.get<MainViewModel>())
        val events = Collections.synchronizedList(mutableListOf<MainViewModel.MainActionEvent>())
        // Events are collected on Dispatchers.Unconfined into a synchronized list, as in
        // LiveScreens.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { main.events.collect { events += it } }
        main.init()
        screens.playingLive("36")
        // A non-null hasDirectLiveData is the toast offering the live's video.
        val toast = ScreensKoin.until { main.hasDirectLiveData.value }
        toast.onClick()
        // The toast's click emits OnAirVideo with the video id and station name.
        assertEquals(MainViewModel.MainActionEvent.OnAirVideo("x-nord", "Nord"), ScreensKoin.until { events.firstOrNull() })
        collector.cancel()

        screens.playingLive("36")
        ScreensKoin.until { main.hasDirectLiveData.value }.onDismiss()
        // Reporting the live again brings the toast back; dismissing it must set the value back to
        // null.
        ScreensKoin.until { main.takeIf { it.hasDirectLiveData.value == null } }
    }
}
