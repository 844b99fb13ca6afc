/*
 * Checks that the global Koin graph resolves every definition the application start and the home
 * screen request, then that the station repository and the current-station use case agree on a
 * chosen station. Each get throws if a definition or any of its dependencies is missing, so for
 * most lines resolving is itself the assertion. The last lines depend on shared state: the station
 * set through the repository must be the one the use case returns and the one the details lookup
 * finds.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * Resolves what the app start and the home screen ask for from the Koin BleuApplication started
 * with its own modules.
 */
@RunWith(RobolectricTestRunner::class)
class DataDomainModulesTest {

    @Test
    fun startAndHomeDefinitionsResolveAndTheStationChoiceIsKept() {
        // getKoin reads the global context, so that context must already be started before the
        // test body runs; nothing in this test starts it.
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
        // This is the only resolved object that is used, to switch tracking on; the results of the
        // other gets are discarded.
        koin.get<TrackingRepository>().enableTracking(true)

        // the registered station repository keeps the chosen station and reads its details from
        // the stations asset
        val stations = koin.get<StationRepository>()
        stations.changeCurrentStation(RadioStation.ALSACE)
        // The use case is invoked as a function, and the assertion holds only if it reads the same
        // stored station the repository has just changed.
        assertEquals(RadioStation.ALSACE, koin.get<CurrentStationUseCase>()())
        // If no details entry exists for the station, the !! throws a NullPointerException and the
        // test fails.
        val details = stations.currentStationDetails()!!
        assertEquals(RadioStation.ALSACE, details.radioStation)
        assertEquals("67", details.departmentCode)
    }
}
