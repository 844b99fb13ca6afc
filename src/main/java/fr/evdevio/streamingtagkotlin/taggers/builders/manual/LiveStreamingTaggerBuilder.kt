package fr.evdevio.streamingtagkotlin.taggers.builders.manual

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.builders.TypedStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.LiveStreamingTagger

/**
 * Builder class used to configure a [LiveStreamingTagger]'s mandatory and optional
 * parameters. Contains the builder design pattern build() method.
 */
class LiveStreamingTaggerBuilder(environmentDataProvider: EnvironmentDataProvider) : TypedStreamingTaggerBuilder<LiveStreamingTaggerBuilder>(environmentDataProvider, Implementation.MANUAL, StreamingType.LIVE) {

    /**
     * Null unless timeshifting is enabled. Even once set, the callback itself may return null.
     */
    internal var offsetCallback: (() -> Int?)? = null
    init {
        Log.i("LSTaggerBuilder", "Live Streaming Builder Init")
    }

    /**
     * Adds a function defining offset, and updating streamingType
     * to fullfill hit parameters conditions at the hit building
     * @param offsetCallback callback giving the current timeshifting offset.
     */
    fun withTimeshiftingEnabled(offsetCallback: () -> Int?): LiveStreamingTaggerBuilder {
        // No method sets the type back to LIVE, so once this is called the builder stays in
        // timeshifting mode. A second call only replaces the callback.
        streamingType = StreamingType.LIVE_TIMESHIFTING
        this.offsetCallback = offsetCallback
        return this
    }



    /**
     * Builder method to construct specified LiveStreamingTagger.
     *
     *
     * At that point, serial and implementation should have been initialized.
     *
     * @return LiveStreamingTagger instance that matches all the customers
     * specifications.
     */
    override fun build(): LiveStreamingTagger {
        // The tagger receives the builder itself, so any field never set, such as serial or
        // offsetCallback, reaches it as null.
        return LiveStreamingTagger(this)
    }

    companion object
}
