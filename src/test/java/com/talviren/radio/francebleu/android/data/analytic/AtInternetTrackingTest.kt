package com.talviren.radio.francebleu.android.data.analytic

import android.app.Application
import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.talviren.radio.francebleu.android.common.provider.CommonProviderImpl
import com.talviren.radio.francebleu.android.common.provider.LiveMetadataLogProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SettingsDeviceProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SharedPreferencesProviderImpl
import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.data.di.apiModule
import com.talviren.radio.francebleu.android.data.di.dataMapperModule
import com.talviren.radio.francebleu.android.data.di.datasourceModule
import com.talviren.radio.francebleu.android.data.di.datastoreModule
import com.talviren.radio.francebleu.android.data.di.repositoryModule
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.di.domainMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Screen views and gestures go from the domain use cases through the app's registered
 * AnalyticRepositoryImpl to the AT Internet tracker (its stand-in keeps each hit it sends).
 */
@RunWith(RobolectricTestRunner::class)
class AtInternetTrackingTest {

    private val appModules = module {
        single { GsonBuilder().create() }
        single { FirebaseRemoteConfig.getInstance() }
        single { FirebaseAnalytics.getInstance(get()) }
        single { CoroutineDispatcherProvider() }
        single<CommonProvider> { CommonProviderImpl(get<Application>()) }
        single<SettingsDeviceProvider> { SettingsDeviceProviderImpl(get()) }
        single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(get()) }
        single<TimberProvider> { TimberProviderImpl() }
        single<LiveMetadataLogProvider> { LiveMetadataLogProviderImpl(get()) }
        single { KirbyConfig(get()) }
        single { Tracker(get()) }
        single(named("HttpUserAgent")) { "Ici/test" }
        single(named("DeviceLocale")) { "fr-FR" }
        single(named("DeviceScale")) { "2.0" }
    }

    @Before
    fun startKoinWithTheAppModules() {
        // the app's own start may have started Koin already
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                domainMapperModule,
                useCaseModule,
                apiModule,
                datasourceModule,
                datastoreModule,
                dataMapperModule,
                repositoryModule,
                appModules,
            )
        }
    }

    @After
    fun stop() = stopKoin()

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
