package fr.evdevio.streamingtagkotlin.taggers.builders.manual

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.ReplayStreamingTagger

/**
 * Builder class used to configure a [ReplayStreamingTagger]'s mandatory and optional
 * parameters. Contains the build() implementation method.
 */
open class ReplayStreamingTaggerBuilder(environmentDataProvider: EnvironmentDataProvider) : TypedStreamingTaggerBuilder<ReplayStreamingTaggerBuilder>(environmentDataProvider, Implementation.MANUAL, StreamingType.REPLAY) {

    /**
     * Null until withPositionCallback is called. The callback's result is also nullable, so a null
     * position can reach the tagger.
     */
    internal var positionCallback: (() -> Int?)? = null
    /**
     * Null when withStreamLength is never called. The value is stored without a range check, so
     * zero or negative lengths pass through unchanged.
     */
    internal var streamLength: Int? = null
    init {
        Log.i("RSTaggerBuilder", "Replay Streaming Builder Init")
    }

    /**
     * Defines the Callback given to the Tagger builder in order to get the current playhead position.
     *
     * @param positionCallback callback managing playhead current position.
     */
    fun withPositionCallback(positionCallback: () -> Int?): ReplayStreamingTaggerBuilder {
        // This returns ReplayStreamingTaggerBuilder rather than a type parameter, so a subclass
        // loses its own type after this call in a chain.
        this.positionCallback = positionCallback
        return this
    }


    /**
     * Defines the length of the stream given to the Tagger builder.
     *
     * @param streamLength length of the stream.
     */
    fun withStreamLength(streamLength: Int): ReplayStreamingTaggerBuilder {
        this.streamLength = streamLength
        return this
    }


    /**
     * Builder method to construct specified ReplayStreamingTagger.
     *
     * @return ReplayStreamingTagger instance that matches all the customers
     * specifications.
     */
    override fun build(): ReplayStreamingTagger {
        // The tagger receives the builder itself, so any field never set, such as positionCallback
        // or streamLength, reaches it as null.
        return ReplayStreamingTagger(this)
    }

    companion object
}
