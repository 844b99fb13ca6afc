package io.dravoza.dna.core

import android.content.Context
import android.net.Uri
import io.dravoza.dna.core.analytics.AnalyticsHandler
import io.dravoza.dna.core.analytics.AnalyticsService
import io.dravoza.dna.core.analytics.CdnAnalyticsReporter
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.http.bandwidth.BandwidthMeter
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.http.bandwidth.BandwidthNetworkInterceptor
import io.dravoza.dna.core.js.DefaultCallExecutor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.proxy.FallbackSegmentProxyRequestExecutor
import io.dravoza.dna.core.proxy.ProxyRequestExecutor
import io.dravoza.dna.core.proxy.ProxyRequestFactory
import io.dravoza.dna.core.proxy.RedirectProxyRequestExecutor
import io.dravoza.dna.core.proxy.TargetUrlManager
import io.dravoza.dna.core.proxy.server.WebServer
import io.dravoza.dna.core.stream.ManifestProxyRequestExecutor
import io.dravoza.dna.core.stream.ManifestService
import io.dravoza.dna.core.stream.dash.DashLexer
import io.dravoza.dna.core.stream.dash.DashManifestRewriter
import io.dravoza.dna.core.stream.dash.DashManifestService
import io.dravoza.dna.core.stream.hls.AbsoluteUrlLineProcessor
import io.dravoza.dna.core.stream.hls.HlsManifestService
import io.dravoza.dna.core.stream.hls.IgnoreLineProcessor
import io.dravoza.dna.core.stream.hls.MainManifestProcessor
import io.dravoza.dna.core.stream.hls.PlaylistHeaderProcessor
import io.dravoza.dna.core.stream.hls.PlaylistManifestProcessor
import java.io.Closeable
import java.util.Random
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Public entry point for one stream: built with [newBuilder], started with [Builder.start]. While
 * the SDK is activated the player reads [manifestUrl] from the local proxy, which fetches and
 * rewrites the manifests and serves the segments from the CDN; otherwise [manifestUrl] is the
 * plain CDN URI.
 */
class DnaClient private constructor(
        val manifestUrl: Uri,
        private val stateManager: StateManager?,
        private val analyticsService: AnalyticsService?,
        private val closeables: List<AutoCloseable>
) : Closeable {

    @Volatile
    private var closed = false

    /**
     * Reports the current stats to [informationCallback]: while the session runs, through the
     * analytics service (the peer agent's counts once one answers); once closed, or without a
     * session, only the state with zero counts, on the calling thread.
     */
    fun fetchStats(informationCallback: InformationCallback) {
        when {
            closed -> informationCallback.onInformation(State.TERMINATED, 0L, 0L, 0L, 0)
            analyticsService == null -> informationCallback.onInformation(State.DISABLED_BY_DC_DISABLED, 0L, 0L, 0L, 0)
            else -> analyticsService.getPublicAnalytics(informationCallback)
        }
    }

    override fun close() {
        if (closed) return
        closed = true
        closeables.forEach { it.close() }
        stateManager?.updateState(State.TERMINATED)
        stateManager?.close()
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
        fun logLevel(logLevel: LogLevel) = apply { Logger.LOG_LEVEL = logLevel }
        fun property(property: String) = apply { this.property = property }
        fun contentId(contentId: String) = apply { this.contentId = contentId }

        fun start(manifestUri: Uri): DnaClient {
            val context = requireNotNull(context) { "DnaClient needs a context" }
            val init = initializer
            if (!init.initialized()) init.initializeApp(context) {}
            val httpUrl = HttpUrl.parse(manifestUri.toString())
            val format = httpUrl?.let { url -> StreamFormat.values().firstOrNull { it.isManifestUrl(url) } }
            if (!init.activated() || httpUrl == null || format == null) {
                Logger.info({ "Plain CDN path for $manifestUri" })
                return DnaClient(manifestUri, null, null, emptyList())
            }
            val stateManager = StateManager {}
            val cdnAnalyticsReporter = CdnAnalyticsReporter(stateManager)
            // No peer agent page registers with the executor here, so it answers every call with null.
            val callExecutor = DefaultCallExecutor()
            val analyticsService = AnalyticsService(stateManager, cdnAnalyticsReporter, AnalyticsHandler(callExecutor))
            val proxyPort = 3000 + Random().nextInt(200)
            // Only the first meter reports to the listener, like the SDK's own wiring.
            val bandwidthMeters = bandwidthListener?.let {
                val errorAggregator = ErrorAggregator()
                listOf(BandwidthMeter(errorAggregator, it, Dispatchers.IO), BandwidthMeter(errorAggregator, null, Dispatchers.IO))
            }.orEmpty()
            val bandwidthMeterHandler = if (bandwidthMeters.isEmpty()) null else BandwidthMeterHandler(bandwidthMeters[0], bandwidthMeters[1])
            val webServer = WebServer(
                    proxyExecutors(httpUrl, format, stateManager, cdnAnalyticsReporter, bandwidthMeterHandler),
                    Dispatchers.IO, proxyPort)
            webServer.start()
            stateManager.updateState(State.DNA_ACCESS_REQUESTED)
            stateManager.updateState(State.DNA_ACCESS_GRANTED)
            // Only scheme, host and port change: the proxy maps the path back to the CDN.
            val localUrl = httpUrl.newBuilder().scheme("http").host("localhost").port(proxyPort).build()
            return DnaClient(Uri.parse(localUrl.toString()), stateManager, analyticsService,
                    listOf(webServer, analyticsService, callExecutor) + bandwidthMeters)
        }

        private fun proxyExecutors(
                manifestUrl: HttpUrl,
                format: StreamFormat,
                stateManager: StateManager,
                cdnAnalyticsReporter: CdnAnalyticsReporter,
                bandwidthMeterHandler: BandwidthMeterHandler?
        ): ArrayList<ProxyRequestExecutor> {
            val targetUrlManager = TargetUrlManager(manifestUrl)
            val proxyRequestFactory = ProxyRequestFactory(targetUrlManager)
            val manifestService: ManifestService = when (format) {
                StreamFormat.HLS -> {
                    val absoluteUrlLineProcessor = AbsoluteUrlLineProcessor()
                    val ignoreLineProcessor = IgnoreLineProcessor()
                    HlsManifestService(
                            null,
                            MainManifestProcessor(absoluteUrlLineProcessor, ignoreLineProcessor),
                            PlaylistManifestProcessor(absoluteUrlLineProcessor,
                                    if (latency > 0) PlaylistHeaderProcessor(ignoreLineProcessor, latency) else null)
                    )
                }
                StreamFormat.DASH -> DashManifestService(null, DashManifestRewriter(DashLexer(), if (latency > 0) latency else null))
            }
            val cdnClient = OkHttpClient.Builder().apply {
                QALogging.HTTP.registerQAHTTPInterceptorIfRelevant(this)
                bandwidthMeterHandler?.let { addNetworkInterceptor(BandwidthNetworkInterceptor(stateManager, it, format)) }
            }.followRedirects(false).followSslRedirects(false).build()
            // No peer serves segments here, so the proxy fetches them from the CDN itself.
            return arrayListOf(
                    ManifestProxyRequestExecutor(cdnClient, manifestService, proxyRequestFactory, targetUrlManager, format),
                    FallbackSegmentProxyRequestExecutor(cdnClient, proxyRequestFactory, format, cdnAnalyticsReporter, bandwidthMeterHandler, true),
                    RedirectProxyRequestExecutor(targetUrlManager)
            )
        }
    }

    companion object {
        /**
         * The SDK activation every client checks at start; its backend URL is the initializer's
         * setting. The first start runs the activation when the application has not.
         */
        @JvmStatic
        var initializer = DnaClientInitializer()

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
