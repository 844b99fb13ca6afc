/*
 * Turns live player states into STATE hits. A change is sent only when it is a valid transition,
 * and it is then passed to the poller so periodic hits start or stop with it.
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

class LiveBehavior(
    private val sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    private val pollingBehavior: PollingBehavior
) : Behavior {

    /**
     * Starts at STOP, so the first accepted event must be PLAY.
     */
    private var currentState: EventState = EventState.STOP

    override fun notifyEvent(eventState: EventState) {
        Log.i("LIVE_BEHAV", "LIVE notifyEvent(event)")
        notifyEvent(eventState, 0)
    }

    fun notifyEvent(eventState: EventState, position: Int) {
        Log.i("LIVE_BEHAV", "old state :" + currentState + ", current state : " + eventState)
        // From STOP only PLAY is allowed; for example, STOP followed by PAUSE is dropped with no
        // hit.
        if (currentState == EventState.STOP && eventState != EventState.PLAY) {
            Log.i("LIVE_BEHAV", "can only have a stop after a play")
            return
        } else if (currentState == eventState) {
            Log.i("LIVE_BEHAV", "cannot have twice " + eventState)
            return
        }
        currentState = eventState
        val offset = userInfoProvider.offsetCallback?.invoke()
        sessionManager.send(StreamingEvent(position, offset, currentState, EventType.STATE))
        // Only accepted changes reach the poller, so its stored state matches the last STATE hit
        // sent.
        pollingBehavior.notifyEvent(eventState)
    }

    companion object
}
