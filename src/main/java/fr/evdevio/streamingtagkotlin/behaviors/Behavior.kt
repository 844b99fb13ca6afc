/*
 * Common entry point through which each tracking strategy receives player state changes.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import fr.evdevio.streamingtagkotlin.enumeration.EventState

interface Behavior {
    fun notifyEvent(eventState: EventState)
}
