/*
 * Drives the credits screen by keeping a CreditsState in a MutableStateFlow and mapping every
 * change through CreditsScreenMapper into the scaffold property exposed as state. Before any
 * mapping it shows a shimmer placeholder. Calling start() launches screen tracking and a version
 * lookup on the io dispatcher. The lookup writes its result back into the model, so state
 * re-emits. Actions from the UI are forwarded unchanged to the injected ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.credits

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ApplicationVersionUseCase
import com.talviren.radio.francebleu.android.domain.exception.DataException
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

class CreditsViewModel(
    private val scope: CoroutineScope,
    private val applicationVersionUseCase: ApplicationVersionUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val creditsUiMapper: CreditsScreenMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * The version stays null until loadCredits finishes, and it is also null when the lookup
     * fails, so the mapper sees both cases the same way.
     */
    private val model: MutableStateFlow<CreditsState> =
        MutableStateFlow(CreditsState(version = null))

    /**
     * With Eagerly the flow collects from construction, so the shimmer is replaced by the mapping
     * of the null-version state once the scope runs the collector, even if start() is never
     * called.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(::mapToUI)
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = creditsUiMapper.mapShimmer(eventActionHandler = this)
        )

    private fun mapToUI(state: CreditsState): IciScaffoldProperty {
        return creditsUiMapper.map(state, eventActionHandler = this)
    }

    /**
     * Tracking and loading are separate coroutines with no ordering between them, and each call to
     * start() repeats both.
     */
    fun start() {
        trackScreen()
        loadCredits()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            trackScreenUseCase.exec(TrackingScreen.CreditsScreen)
        }
    }

    private fun loadCredits() {
        scope.launch(dispatchers.io) {
            val version = try {
                applicationVersionUseCase().versionName
            } catch (dataException: DataException) {
                null
            }
            // copy keeps any other fields of the current state and replaces only version.
            model.update { it.copy(version = version) }
        }
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}
