/*
 * Runs before a tagger is built and throws TagCreationException at the first missing field. The
 * checks go in the order serial, consent type, stream name, so a builder lacking both serial and
 * stream name reports only serial.
 */
package fr.evdevio.streamingtagkotlin.taggers.configuration.validator

import fr.evdevio.streamingtagkotlin.exception.TagCreationException
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

/**
 * Checks that a builder holds what every tagger needs before one is made from it.
 */
internal object TagConfigurationValidator {

    fun validate(streamingTaggerBuilder: StreamingTaggerBuilder) {
        // isNullOrBlank rejects null, "" and whitespace-only values such as "  ".
        if (streamingTaggerBuilder.serial.isNullOrBlank()) throw TagCreationException("serial is missing")
        if (streamingTaggerBuilder.consentType == null) throw TagCreationException("consent type is missing")
        if (streamingTaggerBuilder.streamName.isNullOrBlank()) throw TagCreationException("stream name is missing")
    }
}
