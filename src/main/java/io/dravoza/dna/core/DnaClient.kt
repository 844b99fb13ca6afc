/*
 * Builds a per-stream client that either routes playback through a peer-assisted session or falls
 * back to the plain manifest URI. The Builder collects the settings; start checks activation, the
 * URL, the stream format and the player interactor before creating a DnaContext. The client
 * exposes the manifest URL and stats, and close ends the session; after that, fetchStats reports
 * TERMINATED.
 */
package io.dravoza.dna.core

import android.content.Context
import android.net.Uri
import io.dravoza.dna.core.context.DnaContext
import io.dravoza.dna.core.context.DnaContextFactory
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.stream.generateDefaultContentId
import java.io.Closeable
import okhttp3.HttpUrl

/**
 * Public entry point for one stream: built with [newBuilder], started with [Builder.start]. While
 * the SDK is activated, [Builder.start] opens a session ([DnaContext]): the player reads
 * [manifestUrl] from the session's local proxy, which fetches and rewrites the manifests and serves
 * the segments (from the CDN when no peer has them); once playback starts (or after the session's
 * fallback delay) the session activates with the backend and loads its peer-to-peer and analytics
 * parts. Otherwise [manifestUrl] is the plain CDN URI.
 */
class DnaClient private constructor(
        val manifestUrl: Uri,
        private val dnaContext: DnaContext?
) : Closeable {

    /**
     * Written once by close and read by fetchStats, possibly on another thread.
     */
    @Volatile
    private var closed = false

    /**
     * Reports the current stats to [informationCallback]: once the session has loaded, through its
     * analytics service (the peer agent's counts once one answers); before that the session's state
     * with zero counts; once closed, or without a session, only the state, on the calling thread.
     */
    fun fetchStats(informationCallback: InformationCallback) {
        // Read once, so the null check and the call use the same value.
        val analyticsService = dnaContext?.analyticsService
        // Order matters: a closed client reports TERMINATED even though its session still exists.
        when {
            closed -> informationCallback.onInformation(State.TERMINATED, 0L, 0L, 0L, 0)
            dnaContext == null -> informationCallback.onInformation(State.DISABLED_BY_DC_DISABLED, 0L, 0L, 0L, 0)
            analyticsService == null -> informationCallback.onInformation(dnaContext.stateManager.currentState, 0L, 0L, 0L, 0)
            else -> analyticsService.getPublicAnalytics(informationCallback)
        }
    }

    override fun close() {
        // A second call returns early, so the session is closed only once.
        if (closed) return
        closed = true
        dnaContext?.close()
    }

    class Builder internal constructor() {
        private var context: Context? = null
        private var playerInteractor: PlayerInteractor? = null
        private var latency = 0
        private var qosModule: QosModule? = null
        private var bandwidthListener: BandwidthListener? = null
        private var property: String? = null
        private var contentId: String? = null

        fun context(context: Context) = apply { this.context = context }
        fun playerInteractor(playerInteractor: PlayerInteractor) = apply { this.playerInteractor = playerInteractor }
        /** Target latency in seconds for live streams; 0 keeps the manifest's own. */
        fun latency(latency: Int) = apply { this.latency = latency }
        fun qosModule(qosModule: QosModule) = apply { this.qosModule = qosModule }
        fun bandwidthListener(bandwidthListener: BandwidthListener) = apply { this.bandwidthListener = bandwidthListener }
        /**
         * Sets the global Logger level, shared by all clients, not just this builder.
         */
        fun logLevel(logLevel: LogLevel) = apply { Logger.LOG_LEVEL = logLevel }
        fun property(property: String) = apply { this.property = property }
        fun contentId(contentId: String) = apply { this.contentId = contentId }

        fun start(manifestUri: Uri): DnaClient {
            // Throws IllegalArgumentException when context was never set.
            val context = requireNotNull(context) { "DnaClient needs a context" }
            val init = initializer
            // Starts activation when the application has never run it; the completion callback is
            // empty.
            if (!init.initialized()) init.initializeApp(context) {}
            // HttpUrl.parse returns null for a URI that is not a well-formed http or https URL,
            // which sends the stream down the plain path.
            val httpUrl = HttpUrl.parse(manifestUri.toString())
            // The first StreamFormat whose isManifestUrl accepts the URL decides the format; when
            // none matches, the plain path is taken.
            val format = httpUrl?.let { url -> StreamFormat.values().firstOrNull { it.isManifestUrl(url) } }
            val playerInteractor = playerInteractor
            // If activation, a parsed URL, a known format or the player interactor is missing, the
            // client has no session, and its fetchStats reports DISABLED_BY_DC_DISABLED.
            if (!init.activated() || httpUrl == null || format == null || playerInteractor == null) {
                Logger.info({ "Plain CDN path for $manifestUri" })
                return DnaClient(manifestUri, null)
            }
            val dnaContext = DnaContextFactory.initContext(
                    dravozaKey = init.appDCKey.get() ?: "",
                    duration = latency,
                    contentId = generateDefaultContentId(httpUrl, contentId),
                    clientVersion = property,
                    routerUrl = init.routerUrl,
                    manifestUrl = httpUrl,
                    bandwidth = 0L,
                    context = context,
                    playerInteractor = playerInteractor,
                    qosModule = qosModule,
                    bandwidthListener = bandwidthListener)
            // The integrator's module tells the session when playback starts.
            qosModule?.playbackListener = dnaContext
            // The player is given the session's local proxy manifest URL instead of manifestUri.
            return DnaClient(Uri.parse(dnaContext.sessionInformation.media.localManifestUrl.toString()), dnaContext)
        }
    }

    companion object {
        /**
         * The SDK activation every client checks at start; its backend URL is the initializer's
         * setting, whose origin is also the router of the sessions (availability zone, activation,
         * analytics). The first start runs the activation when the application has not.
         */
        @JvmStatic
        var initializer = DnaClientInitializer()

        /**
         * Each call returns a fresh Builder; only the log level is shared between builders.
         */
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
