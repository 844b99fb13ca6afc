/*
 * Applies the same transition filter as the live handler, but to replay content. Its
 * single-argument entry reads the playhead from the user's position callback instead of using 0,
 * and falls back to 0 when no callback is set.
 */
package fr.evdevio.streamingtagkotlin.behaviors.manual

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

class ReplayBehavior(
    private val sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    private val pollingBehavior: PollingBehavior
) : Behavior {

    private var currentState: EventState = EventState.STOP

    override fun notifyEvent(eventState: EventState) {
        Log.i("REPLAY_BEHAV", "REPLAY notifyEvent(event)")
        val position = userInfoProvider.positionCallback?.invoke() ?: 0
        notifyEvent(eventState, position)
    }

    fun notifyEvent(eventState: EventState, position: Int) {
        Log.i("REPLAY_BEHAV", "old state : $currentState, current state : $eventState")
        when {
            // Rejected transitions, such as PAUSE while stopped or a repeated PLAY, are only
            // printed to standard output. State, hits and polling all stay unchanged.
            currentState == EventState.STOP && eventState != EventState.PLAY -> print("can only have a stop after a play")
            currentState == eventState -> print("cannot have twice $eventState")
            else -> {
                // The state is updated before the hit is built, so the hit carries the new state
                // and the current offset, which may be null.
                currentState = eventState
                val offset = userInfoProvider.offsetCallback?.invoke()
                sessionManager.send(
                    StreamingEvent(
                        position,
                        offset,
                        currentState,
                        EventType.STATE
                    )
                )
                // Polling follows each accepted change. PLAY starts the timers and STOP cancels
                // them, while PAUSE only changes what later polling hits report.
                pollingBehavior.notifyEvent(eventState)
            }
        }
    }

    companion object
}
