package com.talviren.radio.francebleu.android.present.screen.settingsdisplay

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.domain.settings.usecase.SetAppThemeUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.ThemeSelectedUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for Settings Display screen.
 *
 * @property scope Coroutine scope delegated to the view model (used to launch view model scope).
 * @property themeSelectedUseCase Setting theme selected use case.
 * @property setAppThemeUseCase Set app theme use case.
 * @property trackScreenUseCase Screen Tracker use case.
 * @property dispatchers Coroutine dispatchers provider.
 * @property displaySettingsUiMapper Mapper for setting display screen.
 * @property actionHandler Action handler.
 */
class SettingsDisplayViewModel(
    private val scope: CoroutineScope,
    private val themeSelectedUseCase: ThemeSelectedUseCase,
    private val setAppThemeUseCase: SetAppThemeUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val dispatchers: CoroutineDispatcherProvider,
    private val displaySettingsUiMapper: SettingsDisplayScreenMapper,
    private val actionHandler: ActionHandler,
) : EventActionHandler {

    /**
     * Starts with a null theme. Because sharing is eager, this state is mapped right away, so the
     * mapper must accept a null theme until the first read completes.
     */
    private val model = MutableStateFlow(SettingsDisplayState(null))

    /**
     * Define [IciScaffoldProperty] as StateFlow.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map(::mapToUI).stateIn(
        scope,
        SharingStarted.Eagerly,
        displaySettingsUiMapper.mapShimmer(eventActionHandler = this),
    )

    /**
     * Passing this routes UI actions back through handle to the action handler.
     */
    internal fun mapToUI(state: SettingsDisplayState): IciScaffoldProperty = displaySettingsUiMapper.map(
        eventActionHandler = this,
        displaySettingsState = state,
        onDisplayThemeSelected = ::changeDisplayTheme,
    )

    /**
     * Start view model and launch required actions in order to have right information displayed.
     */
    fun start() {
        // Both calls launch separate IO coroutines, so tracking may finish before or after the
        // theme is loaded.
        requestData()
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            trackScreenUseCase.exec(TrackingScreen.DarkModeScreen)
        }
    }

    private fun requestData() {
        scope.launch(dispatchers.io) {
            val theme = themeSelectedUseCase.exec()
            // Replaces the whole state, not just the theme field.
            model.update { SettingsDisplayState(appTheme = theme) }
        }
    }

    internal fun changeDisplayTheme(theme: DisplayTheme) {
        setAppThemeUseCase.exec(theme)
        // The theme is read back from the store instead of reusing the argument, so the screen
        // shows what was actually saved. The write above runs on the caller's thread before this
        // read is launched.
        requestData()
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}
