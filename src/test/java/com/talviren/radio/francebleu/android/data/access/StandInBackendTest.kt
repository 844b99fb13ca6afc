/*
 * Starts the BackendServer on the files of stubs/standin/data before each test and stops it after.
 * Each test calls the app's datasources through the client that ProximityApi builds and checks
 * what they map from the answers: the home for a station and department, an article with its next
 * one, a station's replay and the station list. Logging providers are filled with silent proxies,
 * so nothing is logged.
 */
package com.talviren.radio.francebleu.android.data.access

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApi
import com.talviren.radio.francebleu.android.data.appconfig.datastore.ReleaseAppConfigDatastore
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeApiDataSource
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayApiDataSource
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    /**
     * Builds a dynamic proxy for interface T whose every method returns null. That only suits
     * methods returning Unit or an object, since a null for a primitive return fails when unboxed.
     */
    private inline fun <reified T> silent(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun proximity() =
        ProximityApi(RuntimeEnvironment.getApplication(), "test", "fr", "2.0", ReleaseAppConfigDatastore(), silent<TimberProvider>()).create()

    @Test
    fun homeIsAssembledForTheStationAndDepartment() {
        // The arguments are station "27", 4, department "33", an empty list, null and false. The
        // expected Gironde line, orange alert and local articles are what the backend answers for
        // them.
        val home = HomeApiDataSource(proximity(), silent<LiveMetadataLogProvider>()).fetchHome("27", 4, "33", emptyList(), null, false)
        assertEquals("Gironde", home.live?.now?.talviRen?.firstLine)
        assertEquals("Vigilance orange", home.alert?.title)
        assertTrue(home.localArticles?.items.orEmpty().isNotEmpty())
    }

    @Test
    fun articleDetailsAreLookedUpById() {
        // Article RF_a02 must come back with its title and with RF_a03 as the next article.
        val article = ArticlesDetailsProximityApiDatasource(proximity()).getArticleDetails("RF_a02", "33")
        assertEquals("Article 2 : weather", article.title)
        assertEquals("RF_a03", article.nextArticle?.articleId)
    }

    @Test
    fun replayListsTheStationsEpisodes() {
        // fetchReplay suspends, so runBlocking waits for it on the test thread.
        val replay = runBlocking { ReplayApiDataSource(proximity()).fetchReplay(FranceBleuStation.FRANCE_BLEU_GIRONDE, false, null) }
        assertTrue(replay.toListen?.items.orEmpty().isNotEmpty())
        assertEquals(4, replay.podcastsAndSeries?.concepts?.size)
    }

    @Test
    fun stationsAreListed() {
        // The order of the ids is part of the expectation, not just the set.
        assertEquals(listOf("68", "27", "12", "36", "5601"), PapiStationDatasource(proximity()).requestStations().stations?.map { it.id })
    }
}
