/*
 * Builds AndroidHomeViewModel on the app's Koin graph, whose repositories read the test back end,
 * after a station and a department have been chosen. It starts the view model and polls its state
 * flow until the content is a pull-to-refresh list with items. It then checks the section headings
 * in order and the first article titles.
 */
package com.talviren.radio.francebleu.android.present.screen

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.screen.home.AndroidHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home's view model, with the app's use cases and datasources reading the stand-in back end:
 * the home of the chosen station and department is mapped into the screen's sections.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : StandInBackendTests() {
    /**
     * Runs ScreensKoin.start before each test, draining pending main-thread work before any view
     * model is made.
     */
    @Before
    fun start() = ScreensKoin.start()

    @Test
    fun theStationsHomeIsMappedIntoItsSections() {
        // Station and department are set in the shared repositories before the view model exists,
        // so its first load uses Gironde and department 33.
        getKoin().get<StationRepository>().changeCurrentStation(RadioStation.GIRONDE)
        getKoin().get<DepartmentRepository>().select("33")
        val viewModel = AndroidHomeViewModel(
            SavedStateHandle(),
            RuntimeEnvironment.getApplication(),
        )
        // start begins the load, and the state then changes on the main looper, which await
        // drives.
        viewModel.start()

        // The safe cast yields null while the content is another property or the list has no items
        // yet, so await keeps polling until the list is there.
        val items = ScreensKoin.await(viewModel.state) {
            (it.iciContentProperty as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items
        }
        // the home's sections in order, then the department's news under "Près de chez vous"
        assertEquals(
            listOf("Info trafic", "Direct", "Près de chez vous", "Sorties", "À écouter", "Jeux", "En ce moment", "Rubriques", "Toutes les infos"),
            items.filterIsInstance<HeadingProperty>().map { it.label.text },
        )
        // Only the first four article titles are compared; their text comes from the back end's
        // data.
        assertEquals(
            listOf("Article 2 : weather", "Article 8 : sport", "Article 14 : society", "Article 20 : horoscope"),
            items.filterIsInstance<ArticleProperty>().take(4).map { it.title?.text },
        )
    }
}
