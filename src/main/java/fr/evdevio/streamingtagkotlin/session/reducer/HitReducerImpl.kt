/*
 * Collapses a burst of streaming events into at most one forwarded event. The first startReducer
 * call records the first event and arms a one-second timer, while callers keep replacing the
 * latest event through setLastEvent. When the timer fires, the latest event goes to every
 * registered observer only if its eventState differs from the first one's. The reducer then stops
 * itself and clears both events, so the next start opens a fresh window. Public calls synchronize
 * on the instance, and the timer task locks the same monitor.
 */
package fr.evdevio.streamingtagkotlin.session.reducer

import android.util.Log
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver
import java.util.Timer
import java.util.TimerTask

class HitReducerImpl() :
    HitReducer {
    private var lastEvent: StreamingEvent? = null
    override var firstEvent: StreamingEvent? = null
    private val eventObservers = ArrayList<HitReducerEventObserver>()

    private var reducer: Timer? = null

    @Synchronized
    fun getLastEvent(): StreamingEvent? {
        return lastEvent
    }

    @Synchronized
    override fun setLastEvent(lastEvent: StreamingEvent?) {
        this.lastEvent = lastEvent
    }

    @Synchronized
    override fun addEventObserver(eventObserver: HitReducerEventObserver) {
        eventObservers.add(eventObserver)
    }

    override val isStarted: Boolean
        get() = reducer != null

    @Synchronized
    override fun startReducer(firstStartHit: StreamingEvent) {
        // A start while a window is open is ignored, so the first event stays the one from the
        // opening call.
        if (reducer != null) return
        firstEvent = firstStartHit
        reducer = Timer()
        // Captured so the task can later check whether it still belongs to the current window.
        val timer = reducer
        // After one second, forward the last event only if its state differs from the first one
        reducer!!.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@HitReducerImpl) {
                    // If stopReducer ran and a new window started before this task took the lock,
                    // reducer points to another Timer and this task does nothing.
                    if (reducer !== timer) return
                    Log.d("HIT_REDUCER", "End of reducer")
                    // Example: the first event has state A and the last has state B, so the last
                    // event is sent. If the last state is A again, or setLastEvent was never
                    // called, nothing is sent.
                    if (lastEvent != null && lastEvent!!.eventState != firstEvent?.eventState) {
                        Log.i("HIT_REDUCER", "Send reduced hit with state : " + lastEvent?.eventState)
                        for (eventObserver in eventObservers) {
                            eventObserver.onHitReduced(lastEvent!!)
                        }
                    }
                    // Runs on the timer's own thread and ends the window whether or not a hit was
                    // sent.
                    stopReducer()
                }
            }
        }, 1000)
    }

    @Synchronized
    override fun stopReducer() {
        // Stopping with no open window is a no-op.
        if (reducer == null) return
        reducer!!.cancel()
        reducer!!.purge()
        reducer = null
        firstEvent = null
        setLastEvent(null)
    }

    companion object {
    }
}
