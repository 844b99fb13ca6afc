/*
 * Turns screen events into the screen's UI property. Events passed to handle go into a shared
 * flow, where each is tracked, starts side effects on the io dispatcher, and is then folded into a
 * state machine state beginning at Init. Distinct states are mapped to a scaffold property held as
 * a StateFlow. The view model hands itself to the injected user event handler and mapper, so they
 * can send events back and route actions.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplays

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.action.EventHandler
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FtvReplaysViewModel(
    private val scope: CoroutineScope,
    private val stateMachine: FtvReplaysStateMachine,
    private val tracker: FtvReplaysTracker,
    private val dispatchers: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler
) : EventHandler<FtvReplaysStateMachine.Event>,
    EventActionHandler,
    KoinComponent {

    private val ftvReplayDetailUiFetchEventHandler: FtvReplaysUserEventHandler by inject {
        parametersOf(this)
    }

    /**
     * The view model is passed as both parameters.
     */
    private val ftvReplaysScreenMapper: FtvReplaysScreenMapper by inject {
        parametersOf(this, this)
    }

    /**
     * No replay, so an event emitted while nothing collects is not kept.
     */
    private val stateMachineEvents = MutableSharedFlow<FtvReplaysStateMachine.Event>()

    /**
     * runningFold emits Init before any event, so the mapper also maps Init. Tracking and side
     * effects run before the fold sees the event. distinctUntilChanged skips remapping when
     * recomputeState returns an equal state.
     */
    val state: StateFlow<IciScaffoldProperty> =
        stateMachineEvents
            .onEach { tracker.track(it) }
            .onEach { triggerSideEffects(it) }
            .runningFold<FtvReplaysStateMachine.Event, FtvReplaysStateMachine.State>(
                FtvReplaysStateMachine.State.Init
            ) { state, event ->
                stateMachine.recomputeState(state, event)
            }
            .distinctUntilChanged()
            .map(ftvReplaysScreenMapper::map)
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = ftvReplaysScreenMapper.mapLoading()
            )

    /**
     * Emitting in a new coroutine lets non-suspending callers send events.
     */
    override fun handle(event: FtvReplaysStateMachine.Event) {
        scope.launch {
            stateMachineEvents.emit(event)
        }
    }

    /**
     * Start goes through the fold and also reaches the user event handler.
     */
    fun start() {
        scope.launch {
            handle(FtvReplaysStateMachine.Event.User.Start)
        }
    }

    private fun triggerSideEffects(event: FtvReplaysStateMachine.Event) {
        // Side effects run in their own coroutine, so the fold does not wait for them.
        scope.launch(dispatchers.io) {
            when (event) {
                is FtvReplaysStateMachine.Event.User -> {
                    ftvReplayDetailUiFetchEventHandler.handleUserEvent(event = event)
                }

                is FtvReplaysStateMachine.Event.Fetch -> {
                    // Fetch events trigger no side effect
                }
            }
        }
    }

    /**
     * Navigation actions are forwarded unchanged to actionHandler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action = action)
    }
}
