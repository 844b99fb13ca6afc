/*
 * Wires the SDK's startup object graph into a BeanStore, where later steps look beans up by type
 * or by name. registerInitialBeans runs first. It registers the error aggregator, the coroutine
 * context, the JS call executor and the analytics reporter, then the format-specific manifest
 * rewriting chain, the two OkHttp clients and the local proxy's request executors and web server.
 * registerPostPlaybackBeans adds the player wrapper, the behaviour service and the analytics
 * service. updateInitialBeans later pushes configuration flags into beans that were built with
 * defaults. Order matters throughout, because each helper fetches beans that an earlier step
 * registered.
 */
package io.dravoza.dna.core.context.injection

import io.dravoza.dna.core.BandwidthListener
import io.dravoza.dna.core.PlayerInteractor
import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.analytics.AnalyticsHandler
import io.dravoza.dna.core.analytics.AnalyticsService
import io.dravoza.dna.core.analytics.CdnAnalyticsReporter
import io.dravoza.dna.core.binary.PASegmentProxyRequestExecutor
import io.dravoza.dna.core.binary.SegmentCallBackStore
import io.dravoza.dna.core.binary.SegmentCallFactory
import io.dravoza.dna.core.binary.SegmentHandler
import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.DnaCoroutineExceptionHandler
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.http.bandwidth.BandwidthMeter
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.http.bandwidth.BandwidthNetworkInterceptor
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.js.DefaultCallExecutor
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.media.DefaultPlayerWrapper
import io.dravoza.dna.core.media.SingleThreadPlayerWrapper
import io.dravoza.dna.core.proxy.FallbackSegmentProxyRequestExecutor
import io.dravoza.dna.core.proxy.ProxyRequestExecutor
import io.dravoza.dna.core.proxy.ProxyRequestFactory
import io.dravoza.dna.core.proxy.RedirectProxyRequestExecutor
import io.dravoza.dna.core.proxy.TargetUrlManager
import io.dravoza.dna.core.proxy.server.WebServer
import io.dravoza.dna.core.stream.ManifestHandler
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
import io.dravoza.dna.core.transfer.DnaBehaviourHandler
import io.dravoza.dna.core.transfer.DnaBehaviourService
import io.dravoza.dna.core.utils.Debug
import io.dravoza.dna.core.utils.InMemoryCookieJar
import java.net.Proxy
import kotlin.coroutines.CoroutineContext
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The order of the steps is a dependency order. registerManifestBean needs the CallExecutor
 * registered above it. registerOkHttpClientBean looks up the optional BandwidthMeterHandler, so
 * the handler must be registered first. registerProxyBean reads the customer OkHttp client, the
 * manifest service and the CdnAnalyticsReporter, so it must come last.
 */
internal fun registerInitialBeans(beanStore: BeanStore, routerUrl: HttpUrl, bandwidthListener: BandwidthListener?) {
    val errorAggregator = ErrorAggregator()
    beanStore.registerBean(errorAggregator)

    // The `+` operator merges the two into a single CoroutineContext, and the handler is given the
    // aggregator. This context is also what registerProxyBean passes to the WebServer.
    val dnaCoroutineContext = DnaCoroutineContext(routerUrl) + DnaCoroutineExceptionHandler(errorAggregator)
    beanStore.registerBean(dnaCoroutineContext)

    beanStore.registerBean(DefaultCallExecutor())

    beanStore.registerBean(CdnAnalyticsReporter(beanStore.stateManager))

    registerManifestBean(beanStore)

    // The handler gets two meters sharing the aggregator and context: one reports to the listener
    // and one has no listener. It is registered only when a listener is given, so every later
    // lookup of it uses getOptionalBean and must cope with its absence.
    bandwidthListener?.let {
        beanStore.registerBean(BandwidthMeterHandler(
                BandwidthMeter(errorAggregator, bandwidthListener, dnaCoroutineContext),
                BandwidthMeter(errorAggregator, null, dnaCoroutineContext)
        ))
    }
    registerOkHttpClientBean(beanStore)
    registerProxyBean(beanStore)
}

/**
 * A QosModule passed here is registered before the media beans are built. In that case
 * registerDefaultQosModuleBean sees it and skips its own default module.
 */
internal fun registerPostPlaybackBeans(beanStore: BeanStore, qosModule: QosModule?, playerInteractor: PlayerInteractor) {
    qosModule?.let { beanStore.registerBean(it) }
    registerPlayerWrapper(beanStore, playerInteractor)
    registerDnaBehaviorService(beanStore)
    registerAnalyticsService(beanStore)
}

/**
 * If the interactor returns a looper, SingleThreadPlayerWrapper is bound to that looper. If the
 * looper is null, the plain DefaultPlayerWrapper is registered instead.
 */
internal fun registerPlayerWrapper(beanStore: BeanStore, playerInteractor: PlayerInteractor) {
    val looper = playerInteractor.looper()
    (if (looper != null) SingleThreadPlayerWrapper(
            playerInteractor,
            looper
    ) else null)?.let { singleThreadPlayerWrapper ->
        beanStore.registerBean(singleThreadPlayerWrapper)
    } ?: run { beanStore.registerBean(DefaultPlayerWrapper(playerInteractor)) }
}

private fun registerManifestBean(beanStore: BeanStore) {
    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    val manifestHandler = ManifestHandler(callExecutor)
    beanStore.registerBean(manifestHandler)

    // Only HLS and DASH register a ManifestService implementation. Any other format leaves none,
    // and registerProxyBean's lookup of ManifestService comes after this.
    when(beanStore.sessionInformation.media.format) {
        StreamFormat.HLS -> {
            // One AbsoluteUrlLineProcessor instance is shared by both the playlist and the main
            // manifest processors.
            val absoluteUrlLineProcessor = AbsoluteUrlLineProcessor()
            beanStore.registerBean(absoluteUrlLineProcessor)
            val ignoreLineProcessor = IgnoreLineProcessor()
            beanStore.registerBean(ignoreLineProcessor)
            // The header processor exists only for positive latency. For example, latency 0 gives
            // a null processor, and PlaylistManifestProcessor then receives null.
            val playlistHeaderProcessor = if(beanStore.sessionInformation.media.latency > 0)
                PlaylistHeaderProcessor(ignoreLineProcessor, beanStore.sessionInformation.media.latency).also {
                    beanStore.registerBean(it)
                } else null
            val playlistManifestProcessor = PlaylistManifestProcessor(absoluteUrlLineProcessor,
                    playlistHeaderProcessor)
            beanStore.registerBean(playlistManifestProcessor)
            val mainManifestProcessor = MainManifestProcessor(absoluteUrlLineProcessor, ignoreLineProcessor)
            beanStore.registerBean(mainManifestProcessor)

            beanStore.registerBean(HlsManifestService(manifestHandler, mainManifestProcessor, playlistManifestProcessor))
        }
        StreamFormat.DASH -> {
            val dashLexer = DashLexer()
            beanStore.registerBean(dashLexer)

            // Non-positive latency becomes null for the rewriter, so both formats treat 0 or less
            // as "no latency target".
            val latency = beanStore.sessionInformation.media.latency
            val dashManifestRewriter = DashManifestRewriter(dashLexer,
                    latency = if(latency > 0) latency else null
            )
            beanStore.registerBean(dashManifestRewriter)

            beanStore.registerBean(DashManifestService(
                    manifestHandler,
                    dashManifestRewriter
            ))
        }
        else -> {}
    }
}

/**
 * Builds two clients from one builder. The customer client comes from
 * backendOkHttpClient.newBuilder(), so it inherits the proxy setting and the QA interceptor, then
 * adds its own cookie jar, bandwidth interceptor and redirect rules. The backend client keeps none
 * of those additions.
 */
internal fun registerOkHttpClientBean(beanStore: BeanStore) {
    val bandwidthMeterHandler = beanStore.getOptionalBean(BandwidthMeterHandler::class.java)

    val okHttpClientBuilder = OkHttpClient.Builder()
    // Outside QA or debug builds, the system proxy is bypassed with Proxy.NO_PROXY. In QA or debug
    // builds the default proxy selection stays in place.
    if (!Debug.isQAorDebug) {
        okHttpClientBuilder.proxy(Proxy.NO_PROXY)
    }

    // The interceptor is added before build(), so both clients carry it when relevant.
    QALogging.HTTP.registerQAHTTPInterceptorIfRelevant(okHttpClientBuilder)

    val backendOkHttpClient = okHttpClientBuilder.build()

    val customerOkHttpClient = backendOkHttpClient.newBuilder().apply {
        // Cookies live only in memory for this client instance. The backend client has no cookie
        // jar set here.
        cookieJar(InMemoryCookieJar())
        // The bandwidth interceptor is attached only when a BandwidthMeterHandler was registered,
        // that is, when registerInitialBeans received a listener.
        bandwidthMeterHandler?.let {
            addNetworkInterceptor(
                BandwidthNetworkInterceptor(
                    beanStore.stateManager,
                    bandwidthMeterHandler = it,
                    streamFormat = beanStore.sessionInformation.media.format
                )
            )
        }
        followRedirects(false) // Redirects are passed back to the caller instead of being followed
        followSslRedirects(false)
    }.build()

    // Both clients share the OkHttpClient type, so they are registered under names. Consumers must
    // fetch them by those exact strings, as registerProxyBean does.
    beanStore.registerBean("backendOkHttpClient", backendOkHttpClient)
    beanStore.registerBean("customerOkHttpClient", customerOkHttpClient)
}

private fun registerProxyBean(beanStore: BeanStore) {
    // The named lookup is cast to Call.Factory. Manifest and fallback segment requests therefore
    // go through the customer client, with its cookie and redirect settings.
    val callFactory = beanStore.getBean("customerOkHttpClient") as Call.Factory
    val coroutineContext = beanStore.getBean(CoroutineContext::class.java)
    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    val manifestService = beanStore.getBean(ManifestService::class.java)
    val cdnAnalyticsReporter = beanStore.getBean(CdnAnalyticsReporter::class.java)

    // HttpUrl.parse returns null for a URL it cannot parse, and `!!` then throws, which stops
    // registration at this point.
    val targetUrlManager = TargetUrlManager(HttpUrl.parse(beanStore.sessionInformation.media.originalUrl.toString())!!)
    beanStore.registerBean(targetUrlManager)

    val segmentCallBackStore = SegmentCallBackStore()
    beanStore.registerBean(segmentCallBackStore)
    val segmentHandler = SegmentHandler(callExecutor, segmentCallBackStore)
    beanStore.registerBean(segmentHandler)

    // The TargetUrlManager instance is shared by the request factory, the redirect, manifest and
    // PA segment executors.
    val proxyRequestFactory = ProxyRequestFactory(targetUrlManager)
    beanStore.registerBean(proxyRequestFactory)

    val redirectProxyRequestExecutor = RedirectProxyRequestExecutor(targetUrlManager)
    beanStore.registerBean(redirectProxyRequestExecutor)

    val manifestProxyRequestExecutor = ManifestProxyRequestExecutor(
            callFactory,
            manifestService,
            proxyRequestFactory,
            targetUrlManager,
            beanStore.sessionInformation.media.format
    )
    beanStore.registerBean(manifestProxyRequestExecutor)

    // Segment calls are routed through SegmentHandler, which wraps the CallExecutor and the
    // SegmentCallBackStore registered above.
    val segmentCallFactory = SegmentCallFactory(segmentHandler)
    beanStore.registerBean(segmentCallFactory)

    val paSegmentProxyRequestExecutor = PASegmentProxyRequestExecutor(
            beanStore.stateManager, segmentCallFactory, targetUrlManager, beanStore.sessionInformation.media.format)
    beanStore.registerBean(paSegmentProxyRequestExecutor)

    // The enabled flag starts from the configuration's default value. updateInitialBeans later
    // sets it from the real DnaConfiguration.
    val fallbackSegmentProxyRequestExecutor = FallbackSegmentProxyRequestExecutor(
            callFactory, proxyRequestFactory, beanStore.sessionInformation.media.format,
            cdnAnalyticsReporter, beanStore.getOptionalBean(BandwidthMeterHandler::class.java),
            Configurations.ENABLE_CUSTOM_HTTP_CLIENT_SEGMENT_FALLBACK.defaultValue as Boolean
    )
    beanStore.registerBean(fallbackSegmentProxyRequestExecutor)

    // The WebServer receives the executors in this order: manifest, PA segment, fallback segment,
    // redirect. It listens on the port held in the session information.
    beanStore.registerBean(WebServer(arrayListOf<ProxyRequestExecutor>(manifestProxyRequestExecutor, paSegmentProxyRequestExecutor,
            fallbackSegmentProxyRequestExecutor, redirectProxyRequestExecutor), coroutineContext, beanStore.sessionInformation.proxyPort))
}

/**
 * Registers a handler built on the CallExecutor, plus a service that combines it with the state
 * manager and the CdnAnalyticsReporter from registerInitialBeans.
 */
private fun registerAnalyticsService(beanStore: BeanStore) {
    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    val cdnAnalyticsReporter = beanStore.getBean(CdnAnalyticsReporter::class.java)
    val analyticsHandler = AnalyticsHandler(callExecutor)
    beanStore.registerBean(analyticsHandler)

    beanStore.registerBean(
            AnalyticsService(beanStore.stateManager, cdnAnalyticsReporter, analyticsHandler)
    )
}

/**
 * Same shape as the analytics step: a handler over the CallExecutor, wrapped by a service.
 */
private fun registerDnaBehaviorService(beanStore: BeanStore) {
    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    val dnaBehaviourHandler = DnaBehaviourHandler(callExecutor)
    beanStore.registerBean(dnaBehaviourHandler)

    beanStore.registerBean(
            DnaBehaviourService(dnaBehaviourHandler)
    )
}

/**
 * This must run after registerInitialBeans, since both beans it fetches are created there. It
 * replaces construction-time defaults with configured values for the fallback executor's enabled
 * flag and the error aggregator's JS funnel.
 */
internal fun updateInitialBeans(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    beanStore.getBean(FallbackSegmentProxyRequestExecutor::class.java).apply {
        setEnabled(dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_CUSTOM_HTTP_CLIENT_SEGMENT_FALLBACK))
    }

    (beanStore.getBean(ErrorAggregator::class.java)).apply {
        setEnableJsFunnel(dnaConfiguration.getBooleanConfiguration(Configurations.ERROR_FUNNEL_ENABLE_JS))
    }
}
