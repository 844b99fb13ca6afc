/*
 * Builds a DnaContext for one stream. It picks a local proxy port, rewrites the manifest URL to
 * point at that port on localhost, detects the stream format, and packs these with the caller's
 * identifiers into SessionInformation. The context is returned with its 10 s post-playback timer
 * already running.
 */
package io.dravoza.dna.core.context

import android.content.Context
import io.dravoza.dna.core.BandwidthListener
import io.dravoza.dna.core.PlayerInteractor
import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.context.config.Media
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.config.StreamFormat
import java.util.Random
import okhttp3.HttpUrl

internal object DnaContextFactory {
    fun initContext(
        dravozaKey: String,
        duration: Int,
        contentId: String,
        clientVersion: String?,
        routerUrl: HttpUrl,
        manifestUrl: HttpUrl,
        bandwidth: Long,
        context: Context,
        playerInteractor: PlayerInteractor,
        qosModule: QosModule?,
        bandwidthListener: BandwidthListener?
    ): DnaContext {
        // The port is chosen first because both the local manifest URL and SessionInformation
        // carry it.
        val proxyPort = generateProxyPort()
        val localManifestUrl = generateLocalManifestUrl(manifestUrl, proxyPort)
        // The format is detected from the original manifest URL, not from the localhost rewrite.
        val manifestFormat = StreamFormat.detect(manifestUrl)

        // The duration parameter is stored as the media latency.
        val media = Media(
                contentId = contentId,
                originalUrl = manifestUrl,
                localManifestUrl = localManifestUrl,
                format = manifestFormat,
                latency = duration
        )

        val application = context.bundleId()

        val sessionInformation = SessionInformation(dravozaKey, clientVersion, application, proxyPort, media, qosModule.qosModuleType())
        val dnaContext = DnaContext(sessionInformation, context, routerUrl, bandwidthListener,
                                    playerInteractor, qosModule)

        // Started after construction has run registerInitialBeans, so callers receive a context
        // whose timer is already counting.
        dnaContext.triggerPostPlaybackBeanLoadJob()

        return dnaContext
    }

    /**
     * Keeps the original path and query and changes only the scheme, host and port. For example,
     * an https manifest on port 443 with proxy port 3057 becomes an http localhost URL on port
     * 3057 with the same path.
     */
    private fun generateLocalManifestUrl(manifestUrl: HttpUrl, proxyPort: Int)
            = manifestUrl.newBuilder()
        .scheme("http") // because we connect to an internal proxy server on the client side
        .host("localhost")
        .port(proxyPort)
        .build()

    /**
     * nextInt(200) yields 0 to 199, so ports fall between 3000 and 3199; for example, 57 gives
     * 3057.
     */
    private fun generateProxyPort() = 3000 + Random().nextInt(200)

    /**
     * No module gives "standard", a class under io.dravoza.dna gives "plugin", and anything
     * else gives "custom".
     */
    private fun QosModule?.qosModuleType(): String {
        return when {
            this == null -> "standard"
            // Uses the runtime class name, so a module declared outside io.dravoza.dna counts as
            // custom even if it extends a plugin class.
            this::class.java.name.startsWith("io.dravoza.dna") -> "plugin"
            else -> "custom"
        }
    }
}
