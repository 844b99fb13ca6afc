/*
 * Turns events into screen properties for the replay details screen. Each event sent through
 * handle goes into a shared flow, where it is tracked, starts its side effects and is folded by
 * the state machine into a new state, beginning from Init. Only changed states are mapped to an
 * IciScaffoldProperty. Callers read state and must call start to send the first event.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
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

internal class FtvReplayDetailsViewModel(
    private val replayFtvId: Long,
    private val appZoneProvenance: AppZoneProvenance,
    private val scope: CoroutineScope,
    private val stateMachine: FtvReplayDetailsStateMachine,
    private val tracker: FtvReplayDetailsTracker,
    private val dispatchers: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler,
) : EventHandler<FtvReplayDetailsStateMachine.Event>, EventActionHandler, KoinComponent {

    /**
     * Has no replay, so an event is only seen by collectors that are already subscribed when it is
     * emitted.
     */
    private val stateMachineEvents = MutableSharedFlow<FtvReplayDetailsStateMachine.Event>()

    /**
     * Gets this view model as its parameter.
     */
    private val ftvReplayDetailUiFetchEventHandler: FtvReplayDetailsUserEventHandler by inject { parametersOf(this) }
    private val ftvReplayDetailsScreenMapper: FtvReplayDetailsScreenMapper by inject { parametersOf(this, this) }

    /**
     * runningFold first emits Init itself, so the mapper also maps Init after the shimmer
     * placeholder. distinctUntilChanged skips mapping when an event leaves the state equal to the
     * previous one.
     */
    val state: StateFlow<IciScaffoldProperty> =
        stateMachineEvents
            .onEach(tracker::track)
            .onEach { triggerSideEffects(event = it) }
            .runningFold(FtvReplayDetailsStateMachine.State.Init, stateMachine::recomputeState)
            .distinctUntilChanged()
            .map(ftvReplayDetailsScreenMapper::map)
            .stateIn(scope, SharingStarted.Eagerly, ftvReplayDetailsScreenMapper.mapShimmer())

    /**
     * Sends the Start event built from the constructor's id and provenance.
     */
    fun start() {
        scope.launch {
            handle(FtvReplayDetailsStateMachine.Event.User.Start(replayFtvId = replayFtvId, appZoneProvenance = appZoneProvenance))
        }
    }

    /**
     * Launches a coroutine so callers do not suspend while emit waits on collectors.
     */
    override fun handle(event: FtvReplayDetailsStateMachine.Event) {
        scope.launch {
            stateMachineEvents.emit(event)
        }
    }

    /**
     * Passes navigation actions straight to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Runs on the io dispatcher in its own coroutine, so slow work never delays the state fold.
     * Only User events reach the user event handler.
     */
    private fun triggerSideEffects(event: FtvReplayDetailsStateMachine.Event) {
        scope.launch(dispatchers.io) {
            if (event is FtvReplayDetailsStateMachine.Event.User) {
                ftvReplayDetailUiFetchEventHandler.handleUserEvent(event = event)
            } else if (event is FtvReplayDetailsStateMachine.Event.Fetch) {
                // Fetch events trigger no side effect.
            }
        }
    }
}
