/*
 * Drives the settings screen: a private SettingsState flow is mapped through SettingsScreenMapper
 * into the exposed scaffold state, which starts as a shimmer placeholder. start() launches screen
 * tracking and a settings load on the IO dispatcher. The load writes the new settings into the
 * state and may raise an alert dialog. The view model passes itself to the mappers as the
 * EventActionHandler, so UI actions come back through handle before reaching the injected
 * ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.settings

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.settings.model.Settings
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsSecondaryDiscoverUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatcherProvider,
    private val settingsUiMapper: SettingsScreenMapper,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val settingsUseCases: UseCases,
    private val actionHandler: ActionHandler
) : EventActionHandler {
    /**
     * Settings start as null, so the first load never shows the dialog: oldValue.settings?.let
     * yields null.
     */
    private val model = MutableStateFlow(SettingsState(settings = null))
    /**
     * Eagerly started, so mapping begins at construction and the shimmer shows only until the
     * first state is mapped.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map {
        mapToUI(it)
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = settingsUiMapper.mapShimmer(
            eventActionHandler = this
        )
    )

    fun mapToUI(state: SettingsState): IciScaffoldProperty {
        return settingsUiMapper.map(
            eventActionHandler = this,
            settingsState = state
        )
    }

    /**
     * There is no guard here, so each call tracks the screen again and reloads the settings.
     */
    fun start() {
        trackScreen()
        requestSettings()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            settingsUseCases.trackScreenUseCase.exec(TrackingScreen.SettingsScreen)
        }
    }

    private fun requestSettings() {
        scope.launch(dispatchers.io) {
            var oldValue: SettingsState
            var newValue: Settings

            // Compare-and-set loop: if the model changed while settingsUseCase ran, for example a
            // dismissed dialog, the fetch is repeated against the fresh value, so that update is
            // not overwritten; each retry calls the use case again.
            do {
                oldValue = model.value
                newValue = settingsUseCases.settingsUseCase()
            } while (!model.compareAndSet(
                    oldValue,
                    oldValue.copy(
                        settings = newValue,
                        iciAlertDialogProperty = oldValue.settings?.let {
                            // For example, 1 secondary department before and 2 after shows the
                            // dialog, while an equal or smaller count clears any dialog to null.
                            if (it.secondaryDepartments.size < newValue.secondaryDepartments.size) {
                                buildDepartmentSecondariesChangeDialog()
                            } else {
                                null
                            }
                        }
                    )
                )
            )
        }
    }

    /**
     * Positive goes through handle to News with all-null arguments; negative only clears the
     * dialog.
     */
    private fun buildDepartmentSecondariesChangeDialog(): IciAlertDialogProperty {
        return iciAlertDialogPropertyMapper.settingsDepartmentSecondariesChanged(
            onPositive = {
                handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.News(null, null, null)
                    )
                )
            },
            onNegative = ::dismissAlertDialog
        )
    }

    fun dismissAlertDialog() {
        model.update {
            it.copy(iciAlertDialogProperty = null)
        }
    }

    override fun handle(action: Action) {
        // Notify the secondary discover use case before navigating to secondary departments
        if (action is Action.Navigation && action.navigationElement is NavigationElement.SecondaryDepartments) {
            // Runs synchronously on the caller's thread before the action is delegated.
            settingsUseCases.settingsSecondaryDiscoverUseCase()
        }
        actionHandler.handle(action)
    }

    /**
     * Bundles the three use cases into one constructor parameter.
     */
    class UseCases(
        val trackScreenUseCase: TrackScreenUseCase,
        val settingsUseCase: SettingsUseCase,
        val settingsSecondaryDiscoverUseCase: SettingsSecondaryDiscoverUseCase
    )
}
