package com.talviren.radio.francebleu.android.data.di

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
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.common.di.domainMapperModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import com.talviren.radio.francebleu.android.domain.home.usecase.GetHomeUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.question.QuestionUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ApplyCurrentThemeUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Starts Koin with the data and domain module values BleuApplication hands to startKoin, plus the
 * definitions the app's own modules (bleuModule, providerModule) give them, and resolves what the
 * app start and the home screen ask for.
 */
@RunWith(RobolectricTestRunner::class)
class DataDomainModulesTest {

    private val appModules = module {
        single { GsonBuilder().create() }
        single { FirebaseRemoteConfig.getInstance() }
        single { FirebaseAnalytics.getInstance(get()) }
        single { CoroutineDispatcherProvider() }
        single<CommonProvider> { CommonProviderImpl(get<Application>()) }
        single<SettingsDeviceProvider> { SettingsDeviceProviderImpl(get()) }
        single<SharedPreferencesProvider> { SharedPreferencesProviderImpl(get()) }
        single<TimberProvider> { TimberProviderImpl() }
        single { KirbyConfig(get()) }
        single { Tracker(get()) }
        single<LiveMetadataLogProvider> { LiveMetadataLogProviderImpl(get()) }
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

    @Test
    fun startAndHomeDefinitionsResolveAndTheStationChoiceIsKept() {
        val koin = getKoin()
        // asked for by BleuApplication.onCreate
        koin.get<NetworkAvailableUseCase>()
        koin.get<ApplyCurrentThemeUseCase>()
        koin.get<DebugAppBuildConfigUseCase>()
        // asked for by the home screen's use cases
        koin.get<DepartmentSelectedUseCase>()
        koin.get<SetNeedDisplayInfoPullToRefreshUseCase>()
        koin.get<HomeLiveUseCase>()
        koin.get<GetHomeUseCase>()
        koin.get<QuestionUseCase>()
        koin.get<InvertAddressesUseCase>()
        koin.get<SetEnableTrafficInfoUseCase>()
        koin.get<FtvReplayRepository>()
        koin.get<WebRadioDetailsRepository>()
        koin.get<TrackingRepository>().enableTracking(true)

        // the registered station repository keeps the chosen station and reads its details from
        // the stations asset
        val stations = koin.get<StationRepository>()
        stations.changeCurrentStation(RadioStation.ALSACE)
        assertEquals(RadioStation.ALSACE, koin.get<CurrentStationUseCase>()())
        val details = stations.currentStationDetails()!!
        assertEquals(RadioStation.ALSACE, details.radioStation)
        assertEquals("67", details.departmentCode)
    }
}
