/*
 * Sets up the tag: the constructor stores the Android context in ContextHolder, builds one
 * environment data provider from the activation flag and advertising id, and registers
 * DisconnectedModeHandler as its connection recovery observer. Both builder methods pass that same
 * provider to a new live or replay tagger builder, so every tagger made from one Tag shares its
 * environment state.
 */
package fr.evdevio.streamingtagkotlin

import android.content.Context
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProviderImpl
import fr.evdevio.streamingtagkotlin.session.disconnected.DisconnectedModeHandler
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

/**
 * Entry point of the streaming tag
 *
 */
@Suppress("unused")
class Tag(context: Context, isActivated: Boolean, advertisingId: String?) {

    companion object {
        val name: String
            get() = "Android"

        val version: String
            get() = "8.0.6"
    }

    private val environmentDataProvider: EnvironmentDataProvider

    init {
        // The context is stored before the provider is created, so it is already in ContextHolder
        // when the provider is built.
        ContextHolder.setContext(context)
        environmentDataProvider = EnvironmentDataProviderImpl(isActivated, advertisingId)
        environmentDataProvider.addConnectionRecoveryObserver(DisconnectedModeHandler)
    }

    fun liveStreamingTaggerBuilder(): LiveStreamingTaggerBuilder {
        return LiveStreamingTaggerBuilder(environmentDataProvider)
    }

    fun replayStreamingTaggerBuilder(): ReplayStreamingTaggerBuilder {
        return ReplayStreamingTaggerBuilder(environmentDataProvider)
    }
}
