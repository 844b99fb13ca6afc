package com.talviren.radio.francebleu.android.data.access

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApi
import com.talviren.radio.francebleu.android.data.access.traffic.TomTomWebService
import com.talviren.radio.francebleu.android.data.access.weather.WeatherWebService
import com.talviren.radio.francebleu.android.data.appconfig.datastore.ReleaseAppConfigDatastore
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesListProximityApiDatasource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeApiDataSource
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayApiDataSource
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.data.trafficinfo.TomTomTrafficDatasource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherApiDataSource
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendServer

/**
 * The app's datasources, with the "standin.url" setting on, read the stand-in back end of
 * stubs/standin and map what it computes from their requests.
 */
@RunWith(RobolectricTestRunner::class)
class StandInBackendTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(File("stubs/standin/data")).start(0)
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T> silent(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun proximity() =
        ProximityApi(RuntimeEnvironment.getApplication(), "test", "fr", "2.0", ReleaseAppConfigDatastore(), silent<TimberProvider>()).create()

    @Test
    fun homeIsAssembledForTheStationAndDepartment() {
        val home = HomeApiDataSource(proximity(), silent<LiveMetadataLogProvider>()).fetchHome("27", 4, "33", emptyList(), null, false)
        assertEquals("Gironde", home.live?.now?.talviRen?.firstLine)
        assertEquals("Vigilance orange", home.alert?.title)
        assertTrue(home.localArticles?.items.orEmpty().isNotEmpty())
    }

    @Test
    fun articlesArePagedWithTheNextCursor() {
        val datasource = ArticlesListProximityApiDatasource(proximity())
        val first = datasource.getArticles(listOf("33"), true, null, 2, null, null, false)
        val second = datasource.getArticles(listOf("33"), true, null, 2, null, first.pagination?.next, false)
        assertEquals(2, first.items?.size)
        assertEquals("2", first.pagination?.next)
        assertNotEquals(first.items?.first()?.articleId, second.items?.first()?.articleId)
    }

    @Test
    fun articleDetailsAreLookedUpById() {
        val article = ArticlesDetailsProximityApiDatasource(proximity()).getArticleDetails("RF_a02", "33")
        assertEquals("Article 2 : weather", article.title)
        assertEquals("RF_a03", article.nextArticle?.articleId)
    }

    @Test
    fun replayListsTheStationsEpisodes() {
        val replay = runBlocking { ReplayApiDataSource(proximity()).fetchReplay(FranceBleuStation.FRANCE_BLEU_GIRONDE, false, null) }
        assertTrue(replay.toListen?.items.orEmpty().isNotEmpty())
        assertEquals(4, replay.podcastsAndSeries?.concepts?.size)
    }

    @Test
    fun stationsAreListed() {
        assertEquals(listOf("68", "27", "12", "36", "5601"), PapiStationDatasource(proximity()).requestStations().stations?.map { it.id })
    }

    @Test
    fun weatherIsTheNearestPlacesForecastFromNow() {
        val weather = WeatherApiDataSource(WeatherWebService().api, FirebaseRemoteConfig.getInstance()).getExternalWeather(44.84, -0.58)
        assertEquals(System.currentTimeMillis() / 1000 / 3600 * 3600, weather.forecast?.first()?.time)
        assertEquals(7, weather.dailyForecast?.size)
    }

    @Test
    fun trafficRoutesFollowTheRequest() {
        val bordeaux = Address("Bordeaux", "Bordeaux", "33000", 44.8378, -0.5792)
        val pessac = Address("Pessac", "Pessac", "33600", 44.8067, -0.6311)
        val routes = TomTomTrafficDatasource(TomTomWebService().api).requestTraffic(bordeaux, pessac, true, true, "key").routes.orEmpty()
        assertEquals(3, routes.size)
        assertTrue(routes.first().legs.orEmpty().first().points.isNullOrEmpty())
    }
}
