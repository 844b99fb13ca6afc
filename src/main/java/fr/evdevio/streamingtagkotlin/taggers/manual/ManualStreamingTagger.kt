/*
 * Base of the live and replay manual taggers. It adds only notifyEvent, which forwards each
 * EventState unchanged to the behavior from TypedStreamingTaggerImpl, so the order of calls is the
 * order the behavior sees.
 */
package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.TypedStreamingTaggerImpl
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

/**
 * A tagger the player drives by hand: each player state change is handed to the behavior.
 */
abstract class ManualStreamingTagger(streamingTaggerBuilder: StreamingTaggerBuilder) :
    TypedStreamingTaggerImpl(streamingTaggerBuilder) {

    fun notifyEvent(eventState: EventState) {
        getBehavior().notifyEvent(eventState)
    }
}
