/*
 * Checks the weather view model from Koin against the selected department and the selected
 * municipality. Both tests select department 33 before they get and start the view model, so the
 * first load already sees that choice. heading() waits until the grid has exactly one heading with
 * a current block, then the tests read its location and temperature. The first test also checks
 * the hourly and daily forecasts and that the single article opens through the navigator. The
 * second test adds a municipality and expects the heading to follow it instead of the department.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentDaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WeatherContentHourProperty
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.weather.AndroidWeatherViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The weather route's view model from the app's Koin: the forecast (stand-in Météo-France) of the
 * chosen municipality, else of the selected department's city, and the weather articles.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest : StandInBackendTests() {
    /**
     * Polls until the grid exists, holds exactly one heading, and that heading has a non-null
     * current block, which is then returned.
     */
    private fun heading(viewModel: AndroidWeatherViewModel) = ScreensKoin.await(viewModel.state) {
        ScreensKoin.gridItems(it)?.filterIsInstance<WeatherContentHeadingProperty>()?.singleOrNull()?.current
    }

    @Test
    fun departmentsCityForecast_andWeatherArticlesThatOpen() {
        // Selected before the view model is fetched and started, so the first load uses department
        // 33, whose city Bordeaux shows at 10°.
        getKoin().get<DepartmentRepository>().select("33")
        val viewModel = getKoin().get<AndroidWeatherViewModel>()
        viewModel.start()

        val current = heading(viewModel)
        assertEquals("Bordeaux", current.location.text)
        assertEquals("10°", current.temperature.text)
        // Reads the grid of the state current once the heading has appeared.
        val items = ScreensKoin.gridItems(viewModel.state.value)!!
        assertTrue(items.filterIsInstance<WeatherContentHourProperty>().single().forecast.isNotEmpty())
        assertTrue(items.filterIsInstance<WeatherContentDaysProperty>().single().forecast.isNotEmpty())
        // single requires exactly one article in the grid; its title must match the one for this
        // department.
        val article = items.filterIsInstance<ArticleProperty>().single()
        assertEquals("Article 2 : weather", article.title?.text)

        article.onClick()
        // The click must emit an article navigation within five seconds; otherwise withTimeout
        // fails the test.
        val opened = runBlocking { withTimeout(5_000) { getKoin().get<MainNavigator>().navigationEvents().first() } }
        assertEquals("RF_a02", (opened as NavigationElement.Article).articleId)
        // The article opens with the weather context, not a generic one.
        assertEquals(ArticleContext.WEATHER, opened.articleContext)
    }

    @Test
    fun chosenMunicipalityComesBeforeTheDepartment() {
        getKoin().get<DepartmentRepository>().select("33")
        // With a municipality also selected, the heading must show Strasbourg at 2° instead of
        // department 33's Bordeaux at 10°.
        getKoin().get<MunicipalityRepository>().select(Municipality("Strasbourg", "67482", "67", 48.5734, 7.7521))
        val viewModel = getKoin().get<AndroidWeatherViewModel>()
        viewModel.start()

        val current = heading(viewModel)
        assertEquals("Strasbourg", current.location.text)
        assertEquals("2°", current.temperature.text)
    }
}
