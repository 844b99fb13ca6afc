/*
 * Infers replay play, pause and seek from the player position alone. Each tick reads
 * positionCallback and compares how far the position moved with the wall-clock time since the last
 * tick. It then forwards PAUSE and PLAY, with positions, to ReplayBehavior. Manual notifyEvent is
 * ignored.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.ReplayBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

class ReplayProbeBehavior(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : GenericProbeBehavior() {

    // Properties
    private val replayBehavior = ReplayBehavior(sessionManager, userInfoProvider, pollingBehavior)
    private var playing = false
    private var lastPos = 0
    /**
     * Holds the previous sample's time; 0 means no sample has been taken yet.
     */
    private var lastCallTS: Long = 0

    init {
        startProbe()
    }

    // Methods
    /**
     * Not supported by the replay probe; only logs a warning.
     * @param eventState eventState
     */
    override fun notifyEvent(eventState: EventState) {
        Log.w("REPLAY_PROBE_BEHAV", "notifyEvent(eventState: EventState) not supported in the case of replay probe")
    }

    override fun probe() {
        val oldPos = this.lastPos
        val oldCallTS = lastCallTS

        this.lastPos = userInfoProvider.positionCallback?.invoke() ?: 0
        this.lastCallTS = System.currentTimeMillis()
        // With no previous sample these defaults give 0 movement over 1000 ms, so the first tick
        // never reports play.
        var realDiffPlam = 0.toLong()
        var callTSDiff = 1000.toLong()
        if(oldCallTS != 0.toLong()) {
            // Scales the position change by 1000 so it can be compared with callTSDiff in
            // milliseconds; for example, 10 to 11 gives 1000.
            realDiffPlam = (this.lastPos - oldPos) * 1000.toLong()
            callTSDiff = lastCallTS - oldCallTS
        }

        if(playing) {
            // A position gap larger than the elapsed time (900 ms tolerance) or a backward jump is treated as a seek
            if ((realDiffPlam > callTSDiff + 1000 - 100) || (realDiffPlam < 0.toLong())) {
                // A seek is sent as a pause at the old position and then a play at the new one.
                // For example, 10 to 20 over 1000 ms gives 10000 > 1900.
                replayBehavior.notifyEvent(EventState.PAUSE, oldPos)
                replayBehavior.notifyEvent(EventState.PLAY, lastPos)
             } else if (realDiffPlam == 0.toLong()) {
                // While playing, an unchanged position is taken as a pause at the current
                // position.
                replayBehavior.notifyEvent(EventState.PAUSE, lastPos)
                playing = false
            }
        } else if((realDiffPlam > 0) && (realDiffPlam <= callTSDiff + 1000 - 100)) {
            replayBehavior.notifyEvent(EventState.PLAY, oldPos)
            playing = true
        }
     }

    companion object
}
