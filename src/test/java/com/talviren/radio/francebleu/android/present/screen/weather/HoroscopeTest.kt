/*
 * Checks the horoscope paths against the StandInBackendTests back end. Before each test, the
 * station config names the station's horoscope show, and Gironde with department "33" is selected,
 * so view models built afterwards read those choices. The home card's click and a diffusion page's
 * highlight card are each followed by reading the navigator's first event. highlight builds a
 * diffusion page directly and returns the article card placed right after its "Horoscope" heading.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.expressiondetails.AndroidExpressionDetailsViewModel
import com.talviren.radio.francebleu.android.screen.home.AndroidHomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The horoscope: its card on the home opens the day's diffusion, and a diffusion of the station's
 * horoscope show (stations_config) offers the horoscope highlight, read from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HoroscopeTest : StandInBackendTests() {
    @Before
    fun gironde() {
        // The config is set as defaults before any view model is built, so the horoscope show
        // lookup sees it.
        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf("stations_config" to """[{"station_id":"27","horoscopeShowId":"c2"}]"""))
        getKoin().get<StationRepository>().changeCurrentStation(RadioStation.GIRONDE)
        getKoin().get<DepartmentRepository>().select("33")
    }

    private fun navigation(): NavigationElement =
        runBlocking { withTimeout(5_000) { getKoin().get<MainNavigator>().navigationEvents().first() } }

    /** The horoscope block of a diffusion page, or null once the page shows without it. */
    private fun highlight(expressionId: String): ArticleCardProperty? {
        // The page reads its id from the SavedStateHandle under this key.
        val page = AndroidExpressionDetailsViewModel(SavedStateHandle(mapOf("expressionDetailsId" to expressionId)))
        page.start()
        // Waits until the column holds at least one heading, so a page shown without the horoscope
        // block can still be read.
        val items = ScreensKoin.await(page.state) { s ->
            (s.iciContentProperty as? IciContentColumnProperty)?.items?.takeIf { it.any { p -> p is HeadingProperty } }
        }
        val title = items.indexOfFirst { (it as? HeadingProperty)?.label?.text == "Horoscope" }
        // The card must directly follow the heading; any other item there gives null.
        return items.getOrNull(title + 1) as? ArticleCardProperty
    }

    @Test
    fun homesHoroscopeCard_opensTheDaysDiffusion() {
        // Built directly, with an empty SavedStateHandle and the Robolectric application.
        val home = AndroidHomeViewModel(SavedStateHandle(), RuntimeEnvironment.getApplication())
        home.start()
        val card = ScreensKoin.await(home.state) { s ->
            (s.iciContentProperty as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items
                ?.filterIsInstance<ShowReplayItemProperty>()?.singleOrNull { it.title?.text == "L'horoscope du jour" }
        }
        card.onClick()
        // The card must open the diffusion e02.
        assertEquals("e02", (navigation() as NavigationElement.Expression).expressionId)
    }

    @Test
    fun horoscopeShowsDiffusion_offersTheHoroscopeHighlight_otherShowsDont() {
        // e02 belongs to the configured horoscope show, so its page offers the highlight card.
        val card = highlight("e02")!!
        assertEquals("Horoscope du jour", card.title?.text)
        card.onClick()
        assertEquals("h2", (navigation() as NavigationElement.Highlight).highlightId)

        // e00's page shows headings but no horoscope card.
        assertNull(highlight("e00"))
    }
}
