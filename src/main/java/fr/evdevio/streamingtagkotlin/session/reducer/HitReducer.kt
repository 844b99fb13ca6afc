/*
 * Declares the contract for a reducer that opens a window with a first event, tracks a last event,
 * and notifies registered observers.
 */
package fr.evdevio.streamingtagkotlin.session.reducer

import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver

interface HitReducer {
    fun startReducer(firstStartHit: StreamingEvent)
    fun stopReducer()
    val firstEvent: StreamingEvent?
    fun setLastEvent(lastStopHit: StreamingEvent?)
    fun addEventObserver(eventObserver: HitReducerEventObserver)
    val isStarted: Boolean
}
