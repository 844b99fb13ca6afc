/*
 * Routes time-shift playback between a live handler and a replay handler that share one poller. It
 * starts in live mode. A PAUSE there sends STOP through the live handler and switches to replay
 * mode, and a STOP in replay mode switches back.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.manual.LiveBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.ReplayBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

class TimeShiftingBehavior(
    sessionManager: SessionManager,
    userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : Behavior {
    private var liveMode = true

    private val replayBehavior = ReplayBehavior(sessionManager, userInfoProvider, pollingBehavior)

    private val liveBehavior = LiveBehavior(sessionManager, userInfoProvider, pollingBehavior)

    override fun notifyEvent(eventState: EventState) {
        Log.i("TIMESHIFTING_BEHAV","TIMESHIFTING notifyEvent(event)")
        // The single-argument form always reports position 0.
        notifyEvent(eventState, 0)
    }

    fun notifyEvent(eventState: EventState, position : Int){
        Log.d("TIMESHIFTING_BEHAV", "TIMESHIFTING liveMode=$liveMode")
        if (liveMode) {
            // The PAUSE itself is not forwarded to replay, whose own state is still STOP. Only a
            // later PLAY opens the replay session.
            if (eventState == EventState.PAUSE) {
                liveMode = false
                //perform a stop on live mode
                liveBehavior.notifyEvent(EventState.STOP, position)
            } else {
                liveBehavior.notifyEvent(eventState, position)
            }
        } else {
            // The STOP is still passed on to replay so that it can send its STOP hit and stop
            // polling.
            if (eventState == EventState.STOP) {
                liveMode = true
            }
            replayBehavior.notifyEvent(eventState, position)

        }
    }

    companion object
}
