package com.talviren.radio.francebleu.android.data.analytic

import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * Screen views and gestures go from the domain use cases through the app's registered
 * AnalyticRepositoryImpl to the AT Internet tracker (its stand-in keeps each hit it sends).
 */
@RunWith(RobolectricTestRunner::class)
class AtInternetTrackingTest {

    private fun hits() = getKoin().get<Tracker>().hits

    @Test
    fun aTrackedScreenReachesTheTrackerWithItsMappedNameAndLevel() {
        getKoin().get<TrackScreenUseCase>().exec(TrackingScreen.SettingsScreen)

        val hit = hits().single()
        assertEquals("screen", hit["type"])
        // chapter "reglages" then the page name "reglages"
        assertEquals("reglages::reglages", hit["p"])
        // a page that is not localized is sent with level 2 = 2
        assertEquals(2, hit["s2"])
        assertEquals("services", hit[TrackingProperty.PAGE_TYPE.label])
    }

    @Test
    fun localizedScreensKeepTheStationLevelAndNullPropertiesAreLeftOut() {
        val analytics = getKoin().get<AnalyticRepository>()
        analytics.trackStationId(StationDetails("1", RadioStation.ALSACE, "67", "Alsace", "", "12"))

        // isInTunnel form: localized, level2 "emission" as first chapter, a provenance with no label
        analytics.trackScreen(TrackingScreen.Concept(AppZoneProvenance.Deeplink.Other, "c1", "matinale", null))
        // isNavigationPage form: the theme and "diffusions" as chapters 1 and 3, no start time
        analytics.trackScreen(TrackingScreen.ExpressionDetails(expression(), AppZoneProvenance.Deeplink.Other))
        // isInTunnel form, not localized
        analytics.trackScreen(TrackingScreen.AntennaScreen)
        // no AT Internet mapper: no hit
        analytics.trackScreen(TrackingScreen.SudokuLobby)

        assertEquals(3, hits().size)
        val (concept, expression, antenna) = hits()
        assertEquals("emission::matinale", concept["p"])
        assertNull(concept["s2"])
        assertEquals(12, concept["level2"])
        assertFalse(concept.containsKey(TrackingProperty.PROVENANCE.label))
        assertEquals("sport::diffusions::journal", expression["p"])
        assertNull(expression["s2"])
        assertFalse(expression.containsKey(TrackingProperty.PUBLICATION_DATE.label))
        assertEquals("toutes_les_antennes_france3", antenna["p"])
        assertEquals(2, antenna["s2"])
    }

    @Test
    fun gesturesSendTheirScreenOrTheirLevelsAsChapters() {
        val trackEvent = getKoin().get<TrackEventUseCase>()

        // element form: the screen name is the first chapter
        trackEvent(TrackingEvent.Replay.Listen.Card("journal"))
        // element form with no screen name
        trackEvent(TrackingEvent.Replay.Video.Play("meteo"))
        // level form: levels 2, 3 and 7 are chapters 1 to 3
        trackEvent(TrackingEvent.Article.Share("orage"))

        val (listen, video, share) = hits()
        assertEquals("N", listen["click"])
        assertEquals("a_ecouter::journal", listen["p"])
        assertEquals("replay_fr3_meteo", video["p"])
        assertEquals("A", share["click"])
        assertEquals("partage::article::native::orage", share["p"])
    }

    @Test
    fun engageAndSettingsClicksKeepTheirOwnNames() {
        val trackEvent = getKoin().get<TrackEventUseCase>()

        trackEvent(TrackingEvent.Engage.Message)
        trackEvent(TrackingEvent.Engage.Poll)
        trackEvent(TrackingEvent.Settings.Review)
        trackEvent(TrackingEvent.Settings.Notification)

        val (message, poll, review, notification) = hits()
        assertEquals("intervenir_message", message["p"])
        assertEquals("intervenir_sondage", poll["p"])
        assertEquals("reglages::noter_application", review["p"])
        assertEquals("reglages::gerez_notifications", notification["p"])
    }

    private fun expression() = Expression(
        id = "e1",
        cover = null,
        title = "journal",
        path = null,
        theme = "sport",
        standFirst = null,
        startTimeMs = null,
        audio = null,
        content = null,
        concept = null,
        latest = emptyList(),
    )
}
