package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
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
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import com.talviren.radio.francebleu.android.data.startDataKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * Starts Koin with the data and domain module values BleuApplication hands to startKoin, plus the
 * definitions the app's own modules (bleuModule, providerModule) give them, and resolves what the
 * app start and the home screen ask for.
 */
@RunWith(RobolectricTestRunner::class)
class DataDomainModulesTest {

    @Before
    fun startKoinWithTheAppModules() = startDataKoin()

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
