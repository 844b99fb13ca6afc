/*
 * Sends periodic POLLING hits while playback runs, each tagged with the last state it was given.
 * Strategies forward each accepted state change to notifyEvent. notifyEvent stores that state,
 * schedules a set of timers on PLAY and cancels them on STOP. The timer threads then call
 * sendHitPolling, which reads the stored state and the user's callbacks to build each hit.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager
import java.util.Timer
import java.util.TimerTask

class PollingBehavior(
    private val sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider
) : Behavior {

    /**
     * Read by sendHitPolling on the timer threads. A PAUSE is stored without stopping the timers,
     * so later polling hits report PAUSE.
     */
    private var currentState: EventState = EventState.STOP
    /**
     * This list is non-empty only while polling is active. It also serves as the guard that stops
     * a repeated PLAY from scheduling a second set of timers.
     */
    private val timers = mutableListOf<Timer>()

    override fun notifyEvent(eventState: EventState) {
        currentState = eventState

        if (eventState == EventState.PLAY && timers.isEmpty()){
            Log.i("POLLING_BEHAV", "POLLING notifyEvent case 1")
            startPolling()
        }

        if (eventState == EventState.STOP && timers.isEmpty().not()) {
            Log.i("POLLING_BEHAV", "POLLING notifyEvent case 2")
            stopPolling()
        }
    }

    private fun startPolling() {
        Log.d("POLLING_BEHAV", "Start polling")

        // Hits go out 10 s, 20 s and 40 s after PLAY, then every 60 s starting at 60 s. Each hit
        // runs on its own Timer thread.
        timers.add(scheduleTimer(10000))
        timers.add(scheduleTimer(20000))
        timers.add(scheduleTimer(40000))
        timers.add(scheduleTimer(60000, periodic = true))
    }

    private fun scheduleTimer(delay: Long, periodic: Boolean = false) = Timer().apply {
        val timerTask = object : TimerTask() {
            override fun run() {
                sendHitPolling()
            }
        }

        if (periodic) scheduleAtFixedRate(timerTask, delay, delay)
        else schedule(timerTask, delay)
    }

    fun sendHitPolling() {
        Log.d("POLLING_BEHAV", "SEND POLLING HIT")
        // Without a network the tick is dropped, not queued.
        if (sessionManager.environmentDataProvider.isNetworkAvailable().not()) return

        when {
            StreamingType.LIVE == userInfoProvider.streamingType -> {
                val offset = userInfoProvider.offsetCallback?.invoke()
                sessionManager.send(
                    StreamingEvent(
                        position = 0,
                        offset = offset,
                        eventState = currentState,
                        eventType = EventType.POLLING
                    )
                )
            }
            StreamingType.LIVE_TIMESHIFTING == userInfoProvider.streamingType -> {
                val offset = userInfoProvider.offsetCallback?.invoke()
                sessionManager.send(
                    StreamingEvent(
                        position = 0,
                        offset = offset,
                        eventState = currentState,
                        eventType = EventType.POLLING
                    )
                )
            }
            else -> {
                // Only non-live streams report a playhead; a missing callback gives 0. The offset
                // stays null when no offset callback is set.
                val position = userInfoProvider.positionCallback?.invoke() ?: 0
                val offset = userInfoProvider.offsetCallback?.invoke()
                sessionManager.send(
                    StreamingEvent(
                        position = position,
                        offset = offset,
                        eventState = currentState,
                        eventType = EventType.POLLING
                    )
                )
            }
        }
    }

    private fun stopPolling() {
        Log.d("POLLING_BEHAV", "Stop polling")
        // Cancelling and clearing the timers lets the next PLAY start a fresh schedule from the 10
        // s hit.
        timers.forEach {
            it.cancel()
            it.purge()
        }
        timers.clear()
    }

    companion object
}
