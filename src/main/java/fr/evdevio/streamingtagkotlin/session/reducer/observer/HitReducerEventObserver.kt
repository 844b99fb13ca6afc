package fr.evdevio.streamingtagkotlin.session.reducer.observer

import fr.evdevio.streamingtagkotlin.hit.StreamingEvent

/**
 * Manager that can send hit
 */
fun interface HitReducerEventObserver {

    /**
     * Callback if the hit was reduced
     * @param hit Hit that was reduced
     */
    fun onHitReduced(hit: StreamingEvent)
}
