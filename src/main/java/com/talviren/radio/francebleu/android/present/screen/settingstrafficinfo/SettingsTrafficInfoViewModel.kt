/*
 * Exposes the traffic-info settings screen as a StateFlow of scaffold properties. Construction
 * reads both settings into a MutableStateFlow, and the screen mapper turns each model value into
 * UI properties. Toggle callbacks write a setting on the IO dispatcher, then re-read both settings
 * and replace the model, which yields a new UI value. Navigation actions go to the injected
 * ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SettingsTrafficInfoViewModel(
    private val scope: CoroutineScope,
    private val trafficInfoScreenMapper: SettingsTrafficInfoScreenMapper,
    private val useCases: UseCases,
    private val dispatchers: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler,
) : EventActionHandler {

    /**
     * Seeded synchronously with the current settings, so there is a model before any toggle.
     */
    private val model = MutableStateFlow(refresh())

    /**
     * Eager sharing starts mapping at construction, and subscribers see the shimmer placeholder
     * until the first mapped value.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = trafficInfoScreenMapper.mapShimmer(this@SettingsTrafficInfoViewModel),
        )

    fun start() {
        refresh()
    }

    /**
     * The view model is passed as the action handler, and the two toggle methods are passed as the
     * switch callbacks.
     */
    private fun mapToUI(state: SettingsTrafficInfoState): IciScaffoldProperty {
        return trafficInfoScreenMapper.map(
            this,
            state,
            this::onEnableChange,
            this::onIncludeToolChange
        )
    }

    private fun onEnableChange(enable: Boolean) {
        // The setter runs before the refresh, so the state that is read back includes the new
        // value; both settings are re-read.
        scope.launch(dispatchers.io) {
            useCases.setEnableTrafficInfoUseCase.invoke(enable)
            model.value = refresh()
        }
    }

    private fun onIncludeToolChange(include: Boolean) {
        scope.launch(dispatchers.io) {
            useCases.setIncludeTollUseCase.invoke(include)
            model.value = refresh()
        }
    }

    /**
     * Positional arguments: the enable flag comes first and the toll flag second.
     */
    private fun refresh(): SettingsTrafficInfoState {
        return SettingsTrafficInfoState(
            useCases.getEnableTrafficInfoUseCase(),
            useCases.getIncludeTollUseCase(),
        )
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Bundles the getter and setter for both settings into one constructor parameter.
     */
    class UseCases(
        val getEnableTrafficInfoUseCase: GetEnableTrafficInfoUseCase,
        val setEnableTrafficInfoUseCase: SetEnableTrafficInfoUseCase,
        val getIncludeTollUseCase: GetIncludeTollUseCase,
        val setIncludeTollUseCase: SetIncludeTollUseCase,
    )
}
