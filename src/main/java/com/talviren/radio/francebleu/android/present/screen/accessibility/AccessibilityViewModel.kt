/*
 * Exposes the accessibility screen as a stream of UI properties built from remote config. A
 * private state holding the loaded content is mapped by the screen mapper into a state flow, which
 * holds a shimmer value until the first mapping. Calling start launches the config load, the
 * screen tracking and a connectivity watcher, each in its own coroutine on the given scope. A
 * failed load is retried from the error button, or automatically when the network returns after a
 * connection failure.
 */
package com.talviren.radio.francebleu.android.present.screen.accessibility

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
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

class AccessibilityViewModel(
    private val scope: CoroutineScope,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val networkAvailableUseCase: NetworkAvailableUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val accessibilityUiMapper: AccessibilityScreenMapper,
    private val dispatchers: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler
) : EventActionHandler {

    /**
     * Content stays null until the first fetch completes, and the connectivity check treats null
     * as nothing to retry.
     */
    private val model: MutableStateFlow<AccessibilityState> =
        MutableStateFlow(AccessibilityState(content = null))

    /**
     * Eager sharing maps the model at once, including its null-content start value, so the shimmer
     * is only the value before that first mapping runs.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(
            scope, started = SharingStarted.Eagerly, accessibilityUiMapper.mapShimmer(this)
        )

    private fun mapToUI(state: AccessibilityState): IciScaffoldProperty {
        // Passes this class as the action handler and passes the retry callback, so the rendered
        // screen can route actions and reloads back here.
        return accessibilityUiMapper.map(this, state, this::onRetryErrorButtonClick)
    }

    /**
     * Nothing loads until this is called, and the three launched jobs run with no ordering between
     * them.
     */
    fun start() {
        fetchData()
        trackScreen()
        listenConnectivityChange()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            trackScreenUseCase.exec(TrackingScreen.AccessibilityScreen)
        }
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            networkAvailableUseCase.networkAvailableFlow().collect { isNetworkAvailable ->
                // Reload once the network is back if the last load failed on connection
                if (isNetworkAvailable) {
                    // Only a stored ConnectionException triggers a reload. Null content, a success
                    // or any other error is left alone.
                    val exception = model.value.content?.exceptionOrNull()
                    if (exception is ConnectionException) {
                        onRetryErrorButtonClick()
                    }
                }
            }
        }
    }

    private fun onRetryErrorButtonClick() {
        fetchData()
    }

    private fun fetchData() {
        scope.launch(dispatchers.io) {
            // Each fetch overwrites the previous content, whether it succeeded or failed, and copy
            // keeps the other state fields.
            model.update {
                it.copy(content = remoteConfigUseCase.getAccessibilityConfig())
            }
        }
    }

    override fun handle(action: Action) {
        // Forwards every action unchanged to the injected handler.
        actionHandler.handle(action)
    }
}
