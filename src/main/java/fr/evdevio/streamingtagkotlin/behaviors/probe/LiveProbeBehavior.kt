/*
 * Turns the player state read from userInfoProvider into live play and stop events. The
 * constructor starts the one-second probe, and each tick forwards to LiveBehavior only when the
 * state moves into or out of PLAY. Manual calls can only stop.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.LiveBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

class LiveProbeBehavior(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : GenericProbeBehavior() {

    // Properties
    private val liveBehavior = LiveBehavior(sessionManager, userInfoProvider, pollingBehavior)
    private var state = EventState.STOP
    /**
     * True after a PLAY was forwarded and before the next STOP, so each transition is sent once
     * rather than on every tick.
     */
    private var playing = false

    init {
        startProbe()
    }

    // Methods
    override fun notifyEvent(eventState: EventState) {
        Log.i("LIVE_PROBE_BEHAV", "PROBE LIVE notifyEvent(event)")
        this.notifyEvent(eventState, 0)
    }

    /**
     * Only STOP is forwarded, with pos. PLAY and PAUSE are logged and dropped because the probe
     * decides those. Clearing playing lets a later tick that reads PLAY send PLAY again.
     */
    fun notifyEvent(eventState: EventState, pos: Int) {
        if (eventState == EventState.STOP) {
            playing = false
            liveBehavior.notifyEvent(eventState, pos)
        } else {
            Log.d("LIVE_PROBE_BEHAV", "WARNING: the notifyPlayer() cannot be called with play or pause in an automatic mode")
        }
    }

    override fun probe() {
        // A missing callback counts as STOP. PAUSE is handled like STOP here: while playing, any
        // state other than PLAY sends STOP at position 0.
        state = userInfoProvider.playerStateCallback?.invoke() ?: EventState.STOP
        if (playing && state != EventState.PLAY) {
            playing = false
            liveBehavior.notifyEvent(EventState.STOP, 0)
        } else if (!playing && state == EventState.PLAY) {
            playing = true
            liveBehavior.notifyEvent(EventState.PLAY, 0)
        }
    }

    companion object
}
