/*
 * Builds the debug screen's entry list and turns taps on its entries into config changes or
 * one-shot navigation events. onScreenResume starts a refresh that gathers five sections from the
 * mapper in a fixed order and publishes them in state as DebugState.Data. Each section builder
 * passes callbacks to the mapper. Environment callbacks save the switch, then refresh with the
 * restart flag set. Toggle callbacks save the opposite of the value read when the list was built,
 * then refresh. The remaining callbacks emit a DebugNavigator on event. Once the restart flag is
 * true in state, every later refresh keeps it.
 */
package com.talviren.radio.francebleu.android.screen.debug.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.domain.time.usecase.GetTimezoneOffsetUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase
import com.talviren.radio.francebleu.android.screen.debug.app.mapper.DebugEntryMapper
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugEntryUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugNavigator
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DebugViewModel(
    private val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    private val getTimezoneOffsetUseCase: GetTimezoneOffsetUseCase,
    private val currentStationUseCase: CurrentStationUseCase,
    private val departmentSelectedUseCase: DepartmentSelectedUseCase,
    private val weatherLocationUseCase: WeatherLocationUseCase,
    private val debugEntryMapper: DebugEntryMapper,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Starts as Loading and is replaced only by requestDebugRefresh, so after the first refresh it
     * always holds a Data snapshot.
     */
    val state = MutableStateFlow<DebugState>(DebugState.Loading)
    /**
     * Uses the default SharedFlow settings, with no replay and no buffer: emit suspends until
     * collectors take the value, and an event emitted while nothing collects is lost.
     */
    val event = MutableSharedFlow<DebugNavigator>()

    fun onScreenResume() {
        requestDebugRefresh()
    }

    /**
     * The new flag is ORed with the previous Data's restartNeeded. For example, an environment
     * change passes true, so the result is true. A later resume passes false, but the previous
     * value is true, so the flag stays true.
     */
    private fun requestDebugRefresh(needRestart: Boolean = false) {
        // The whole list is built inside this coroutine, so every use case and mapper call below
        // runs on the io dispatcher. Each call launches its own coroutine, so overlapping
        // refreshes can finish in any order, and the last one to write state wins.
        viewModelScope.launch(dispatcherProvider.io) {
            state.value =
                DebugState.Data(
                    mutableListOf<DebugEntryUi>().apply {
                        // The order of these calls sets the order of the sections in the list.
                        addAll(requestSelectionSection())
                        addAll(requestEnvironmentSection())
                        addAll(requestNewAnalyticsSection())
                        addAll(requestDesignSystemSection())
                        addAll(requestNewOtherSection())
                    },
                    // Once a restart is required, keep flagging it on later refreshes
                    needRestart || ((state.value as? DebugState.Data)?.restartNeeded ?: false)
                )
        }
    }

    /**
     * Reads the current department, weather location, station and timezone offset at build time,
     * so the section shows them only as of this refresh.
     */
    private fun requestSelectionSection(): List<DebugEntryUi> {
        return debugEntryMapper.buildSelectionSection(
            departmentSelectedUseCase.exec(),
            weatherLocationUseCase.exec(),
            currentStationUseCase(),
            getTimezoneOffsetUseCase()
        )
    }

    /**
     * Passes the current environment and one callback per selectable environment. The mapper
     * decides which entry gets which callback.
     */
    private fun requestEnvironmentSection(): List<DebugEntryUi> {
        return debugEntryMapper.buildEnvironmentSection(
            debugAppBuildConfigUseCase.applicationEnvironment(),
            ::onStagingEnvironmentChange,
            ::onStagingNoCacheEnvironmentChange,
            ::onPreprodEnvironmentChange,
            ::onPreprodNoCacheEnvironmentChange,
            ::onProductionEnvironmentChange,
            ::onMockEnvironmentChange
        )
    }

    private fun requestNewAnalyticsSection(): List<DebugEntryUi> {
        return debugEntryMapper.buildAnalyticsSection(
            ::onShowAtInternetOverlay,
            ::onHideAtInternetOverlay,
            ::onShowBatch
        )
    }

    private fun requestDesignSystemSection(): List<DebugEntryUi> {
        return debugEntryMapper.buildDesignSystemSection(::onShowStylesRequest, ::onShowButtons)
    }

    private fun requestNewOtherSection(): List<DebugEntryUi> {
        // These values are read once and captured by the toggle lambdas below. Each tap writes the
        // opposite of the value read at build time, not of the live value. For example, if ads
        // read true, a tap writes false, and a second tap before the list rebuilds writes false
        // again.
        val adsEnabled = debugAppBuildConfigUseCase.adsEnabled()
        val leakCanaryEnabled = debugAppBuildConfigUseCase.leakCanaryEnabled()
        val sudokuResolverEnabled = debugAppBuildConfigUseCase.sudokuResolverEnabled()
        return debugEntryMapper.buildOtherSection(
            adsEnabled,
            leakCanaryEnabled,
            sudokuResolverEnabled,
            { onToggleAdsState(!adsEnabled) },
            { onToggleLeakCanary(!leakCanaryEnabled) },
            { onToggleSudokuResolver(!sudokuResolverEnabled) },
            ::onDeeplinkRequest
        )
    }

    /**
     * Saves the switch, then refreshes with true so that state reports a restart is needed. Both
     * steps run in order inside one coroutine, and the refresh then launches its own.
     */
    private fun onStagingEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToStagingEnvironment()
            requestDebugRefresh(true)
        }
    }

    private fun onStagingNoCacheEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToStagingNoCacheEnvironment()
            requestDebugRefresh(true)
        }
    }

    private fun onPreprodEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToPreprodEnvironment()
            requestDebugRefresh(true)
        }
    }

    private fun onPreprodNoCacheEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToPreprodNoCacheEnvironment()
            requestDebugRefresh(true)
        }
    }

    private fun onProductionEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToProductionEnvironment()
            requestDebugRefresh(true)
        }
    }

    private fun onMockEnvironmentChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            debugAppBuildConfigUseCase.changeToMockEnvironment()
            requestDebugRefresh(true)
        }
    }

    /**
     * Unlike the environment handlers, this runs on the calling thread without launching; only the
     * refresh moves to io. Passing false still keeps any earlier restart flag, because of the OR
     * in requestDebugRefresh.
     */
    private fun onToggleAdsState(enabled: Boolean) {
        debugAppBuildConfigUseCase.changeAdsState(enabled)
        requestDebugRefresh(false)
    }

    private fun onToggleLeakCanary(enabled: Boolean) {
        debugAppBuildConfigUseCase.changeLeakCanaryState(enabled)
        requestDebugRefresh(false)
    }

    private fun onToggleSudokuResolver(enabled: Boolean) {
        debugAppBuildConfigUseCase.changeSudokuResolverState(enabled)
        requestDebugRefresh(false)
    }

    /**
     * Each navigation handler launches on viewModelScope's default main dispatcher and emits one
     * DebugNavigator value, suspending until collectors of event receive it.
     */
    private fun onShowButtons() {
        viewModelScope.launch { event.emit(DebugNavigator.ShowButtons) }
    }

    private fun onShowStylesRequest() {
        viewModelScope.launch { event.emit(DebugNavigator.ShowFronts) }
    }

    private fun onDeeplinkRequest() {
        viewModelScope.launch { event.emit(DebugNavigator.Deeplink) }
    }

    private fun onShowAtInternetOverlay() {
        viewModelScope.launch { event.emit(DebugNavigator.ShowAtInternetOverlay) }
    }

    private fun onHideAtInternetOverlay() {
        viewModelScope.launch { event.emit(DebugNavigator.HideAtInternetOverlay) }
    }

    private fun onShowBatch() {
        viewModelScope.launch { event.emit(DebugNavigator.ShowBatchDebug) }
    }
}
