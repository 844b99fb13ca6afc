/*
 * Builds the library's components and registers each one in a BeanStore, reading its settings from
 * a DnaConfiguration. registerDnaBeans calls the register functions in a fixed sequence. Each
 * function takes its dependencies out of the store with getBean, getOptionalBean or getBeans and
 * then registers what it builds, so a component can only be wired to beans registered before it.
 * Optional parts are registered only when a configuration flag, the Android API level or a device
 * check allows it, and their consumers look them up as optional. These parts are the VPN, CPU and
 * GC observers, the watchdog watchers, the Sentry funnel, NAT detection and the upload throttler.
 * Shared objects such as the CallExecutor, the CoroutineContext, the ChunkPool and the
 * BinaryDataStore are handed to many components.
 */
package io.dravoza.dna.core.context.injection

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

import io.sentry.SentryClientFactory
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.UserBuilder
import io.dravoza.dna.core.BuildConfig
import io.dravoza.dna.core.analytics.registerSessionInformationBean
import io.dravoza.dna.core.analytics.Ticker
import io.dravoza.dna.core.analytics.TimespanKeeper
import io.dravoza.dna.core.backend.AvailabilityZoneRefresher
import io.dravoza.dna.core.binary.BinaryDataInteractor
import io.dravoza.dna.core.binary.SegmentCallBackStore
import io.dravoza.dna.core.binary.SegmentRequestInteractor
import io.dravoza.dna.core.binary.hash.HashHandler
import io.dravoza.dna.core.binary.hash.HashInteractor
import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.binary.store.ChunkPool
import io.dravoza.dna.core.binary.store.DirectChunkPool
import io.dravoza.dna.core.binary.store.HeapChunkPool
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.context.state.StateInteractor
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.error.ErrorInteractor
import io.dravoza.dna.core.error.SentryErrorFunnel
import io.dravoza.dna.core.http.HttpRequestHandler
import io.dravoza.dna.core.http.HttpRequestInteractor
import io.dravoza.dna.core.http.RequestFactory
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.http.circuitbreaker.endlessSequence
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.js.PanamaConfigurationFactory
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.js.PeerAgentConfigurationFactory
import io.dravoza.dna.core.js.WebViewJavaScriptInterpreter
import io.dravoza.dna.core.log.LoggerInteractor
import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.media.BitrateReporter
import io.dravoza.dna.core.media.JSPlayerInteractor
import io.dravoza.dna.core.media.PlayerWrapper
import io.dravoza.dna.core.monitoring.AdaptiveResourceHandler
import io.dravoza.dna.core.monitoring.BatteryWatcher
import io.dravoza.dna.core.monitoring.CpuWatcher
import io.dravoza.dna.core.monitoring.MemoryWatcher
import io.dravoza.dna.core.monitoring.Watchdog
import io.dravoza.dna.core.monitoring.Watcher
import io.dravoza.dna.core.monitoring.upload.UploadThrottler
import io.dravoza.dna.core.monitoring.upload.UploadThrottlingHandler
import io.dravoza.dna.core.peer.PeerConnectionFactory
import io.dravoza.dna.core.peer.PeerConnectionHandler
import io.dravoza.dna.core.peer.PeerConnectorInteractor
import io.dravoza.dna.core.peer.PeerDataChannelPool
import io.dravoza.dna.core.peer.signaling.MessageSerializer
import io.dravoza.dna.core.peer.signaling.SdpEncoder
import io.dravoza.dna.core.peer.signaling.SignalingConnectionFactory
import io.dravoza.dna.core.peer.signaling.SignalingHandler
import io.dravoza.dna.core.system.BaseNetworkObserver
import io.dravoza.dna.core.system.BatteryService
import io.dravoza.dna.core.system.CpuObserver
import io.dravoza.dna.core.system.CpuProcStatObserver
import io.dravoza.dna.core.system.CpuService
import io.dravoza.dna.core.system.CpuTopObserver
import io.dravoza.dna.core.system.CpuUpTimeObserver
import io.dravoza.dna.core.system.GarbageCollectorObserver
import io.dravoza.dna.core.system.MemoryService
import io.dravoza.dna.core.system.NatDetectionService
import io.dravoza.dna.core.system.NetworkHandler
import io.dravoza.dna.core.system.NetworkObserverApi19
import io.dravoza.dna.core.system.NetworkObserverApi21AndHigher
import io.dravoza.dna.core.system.NetworkService
import io.dravoza.dna.core.system.SystemInformationService
import io.dravoza.dna.core.system.VpnObserver
import io.dravoza.dna.core.system.VpnObserverApi21AndHigher
import io.dravoza.dna.core.tracker.TrackerHandler
import io.dravoza.dna.core.tracker.TrackerInteractor
import io.dravoza.dna.core.utils.isVpnConnected
import io.dravoza.dna.core.utils.currentNetworkType
import io.dravoza.dna.core.utils.isLowRamDevice
import io.dravoza.dna.core.utils.packageInfo
import io.dravoza.dna.core.utils.loadProperty

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * The order of registration matters
 * */
internal fun registerDnaBeans(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    // Steps are ordered by dependency. The VPN observer comes before registerNetworkBean, which
    // reads it, and the CPU observer comes before registerSystemBean, which builds CpuService.
    // MemoryService comes before the chunk pool and the GC observer, and the GC observer comes
    // before the memory watcher inside registerWatchDogBean. If a step moves ahead of the step
    // that provides its dependency, its getBean calls find nothing and its getOptionalBean calls
    // yield null, which silently drops the optional link.
    registerVpnBean(beanStore, dnaConfiguration)
    registerNetworkBean(beanStore)
    registerCpuObserver(beanStore, dnaConfiguration)
    registerSystemBean(beanStore)
    registerStore(beanStore, dnaConfiguration)
    registerGarbageCollectorObserver(beanStore, dnaConfiguration)
    registerWatchDogBean(beanStore, dnaConfiguration)

    // No register function defined here registers ErrorAggregator, so the store must already hold
    // it when registerDnaBeans runs. The same holds for CallExecutor, CoroutineContext,
    // SegmentCallBackStore and the beans named "backendOkHttpClient" and "customerOkHttpClient",
    // which later steps read.
    val errorFunnel = beanStore.getBean(ErrorAggregator::class.java)
    beanStore.registerBean(StateInteractor(beanStore.stateManager, errorFunnel))

    beanStore.registerBean(LoggerInteractor())
    registerTimespanKeeper(beanStore)
    registerAvailabilityZoneBean(beanStore, dnaConfiguration)
    // Runs after StateInteractor has received the aggregator. The Sentry funnel, when one is
    // built, is attached to the aggregator afterwards through its errorFunnel property instead of
    // being passed to constructors.
    registerErrorFunnelBean(beanStore, dnaConfiguration)
    registerDataBean(beanStore)
    registerHashBean(beanStore)
    registerPeerBean(beanStore, dnaConfiguration)
    registerTrackerBean(beanStore, dnaConfiguration)
    registerHttpBean(beanStore)
    registerMediaBeans(beanStore, dnaConfiguration)
    // Must come after registerMediaBeans, because PlayerWrapper and BitrateReporter are registered
    // by none of the functions defined here before this call.
    registerJSPlayerInteractor(beanStore)
    // PanamaInteractor beans are gathered with getBeans when this step runs, so interactors meant
    // for the interpreter need to be registered by one of the earlier steps.
    registerPeerAgentBean(beanStore, dnaConfiguration)
    registerQosReporterBean(beanStore, dnaConfiguration)
    registerSessionInformationBean(beanStore, dnaConfiguration)
    registerUploadThrottlerBeanIfRelevant(beanStore, dnaConfiguration)
    registerAnalyticsBeans(beanStore, dnaConfiguration)

    // Runs last so that a BandwidthMeterHandler registered by any earlier step is found.
    updateBandwidthMeterConfig(beanStore, dnaConfiguration)
}

/**
 * Pushes BITRATE_ESTIMATOR_PERCENTILE, converted to Float, into the bandwidth meter. When no
 * BandwidthMeterHandler is registered, the ?. call skips the update and the function does nothing.
 */
internal fun updateBandwidthMeterConfig(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    val bandwidthHandler = beanStore.getOptionalBean(BandwidthMeterHandler::class.java)
    bandwidthHandler?.updatePercentile(
        dnaConfiguration.getNumericConfiguration(Configurations.BITRATE_ESTIMATOR_PERCENTILE).toFloat()
    )
}

/**
 * Gathers the player wrapper, the error aggregator and the bitrate reporter from the store and
 * builds the interactor from them. Each lookup uses getBean, so all three must already be
 * registered.
 */
internal fun registerJSPlayerInteractor(beanStore: BeanStore) {
    val playerWrapper = beanStore.getBean(PlayerWrapper::class.java)
    val errorFunnel = beanStore.getBean(ErrorAggregator::class.java)
    val bitrateReporter = beanStore.getBean(BitrateReporter::class.java)

    beanStore.registerBean(JSPlayerInteractor(playerWrapper, errorFunnel, bitrateReporter))
}

/**
 * Creates the chunk pool that HTTP, peer and binary storage share, and the BinaryDataStore built
 * on top of it. MemoryService must already be registered, which registerSystemBean does.
 */
private fun registerStore(store: BeanStore, configuration: DnaConfiguration) {
    val memoryService = store.getBean(MemoryService::class.java)

    val directAllocation = configuration.getBooleanConfiguration(Configurations.CHUNK_DIRECT_ALLOCATION)
    val chunkSize = configuration.getNumericConfiguration(Configurations.CHUNK_SIZE).toInt()
    val recyclingRatio = configuration.getNumericConfiguration(Configurations.CHUNK_RECYCLING_RATIO).toDouble()
    // The pool cap is a fraction of how many chunks fit in maxMemory. For example, 268435456 bytes
    // divided by a 65536-byte chunk gives 4096, and a ratio of 0.25 makes that 1024. toInt drops
    // any fraction.
    val maxRecyclablePools = (recyclingRatio * (memoryService.maxMemory / chunkSize)).toInt()

    // CHUNK_DIRECT_ALLOCATION picks the pool implementation; both receive the same cap and chunk
    // size.
    val chunkPool = if (directAllocation) {
        DirectChunkPool(maxRecyclablePools, chunkSize)
    } else {
        HeapChunkPool(maxRecyclablePools, chunkSize)
    }

    // Lookups by ChunkPool::class.java find the pool whichever implementation was chosen.
    store.registerBean(chunkPool)
    // BinaryDataStore receives the same pool instance that was just registered.
    store.registerBean(BinaryDataStore(chunkPool))
}

private fun registerAvailabilityZoneBean(store: BeanStore, configuration: DnaConfiguration) {
    // The backend client is found by name and used here only as a Call.Factory. A bean of another
    // type makes the cast throw ClassCastException.
    val okHttpClient = store.getBean("backendOkHttpClient") as Call.Factory
    val coroutineContext = store.getBean(CoroutineContext::class.java)

    val minDelay = configuration.getNumericConfiguration(Configurations.AVAILABILITY_ZONE_RETRY_MIN_DELAY).toLong()
    val maxDelay = configuration.getNumericConfiguration(Configurations.AVAILABILITY_ZONE_RETRY_MAX_DELAY).toLong()
    val minFactor = configuration.getNumericConfiguration(Configurations.AVAILABILITY_ZONE_RETRY_MIN_FACTOR).toDouble()
    val maxFactor = configuration.getNumericConfiguration(Configurations.AVAILABILITY_ZONE_RETRY_MAX_FACTOR).toDouble()
    val timeout = configuration.getNumericConfiguration(Configurations.AVAILABILITY_ZONE_REFRESH_TIME).toLong()

    // Periodic refreshes are driven by a Ticker built on endlessSequence(timeout). Retries use a
    // second sequence built from the minimum and maximum delay and factor settings. The key and
    // the content id are read from the store's session information.
    val provider = AvailabilityZoneRefresher(
        okHttpClient,
        Ticker(endlessSequence(timeout)),
        endlessSequence(minDelay, maxDelay, minFactor, maxFactor),
        store.sessionInformation.dravozaKey,
        store.sessionInformation.media.contentId,
        coroutineContext
    )

    store.registerBean(provider)
}

/**
 * Registers a VpnObserverApi21AndHigher only on API 21 and above, and only when
 * ENABLE_VPN_OBSERVER is set. In every other case no VpnObserver exists, and registerNetworkBean
 * gets null for it.
 */
internal fun registerVpnBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        val shouldRegisterVpnObserver = dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_VPN_OBSERVER)
        if (shouldRegisterVpnObserver) {
            val connectivityManager = beanStore.getAndroidService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // For a QoS tester, killOnActivation is always false, whatever KILL_ON_VPN_ACTIVATION
            // says.
            val killOnActivation = dnaConfiguration.getBooleanConfiguration(Configurations.KILL_ON_VPN_ACTIVATION) &&
                    !dnaConfiguration.isQosTester

            // The last argument seeds the observer with whether a VPN is connected at registration
            // time.
            beanStore.registerBean(VpnObserverApi21AndHigher(
                connectivityManager,
                beanStore.stateManager,
                killOnActivation,
                connectivityManager.isVpnConnected()
            ))
        }
    }
}

/**
 * Builds the network observer for the running API level and a NetworkService that combines it with
 * the optional VPN observer. NetworkHandler is registered first so it can be shared with the
 * observer chain.
 */
internal fun registerNetworkBean(beanStore: BeanStore) {

    val vpnObserver = beanStore.getOptionalBean(VpnObserver::class.java)

    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    val connectivityManager = beanStore.getAndroidService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkHandler = NetworkHandler(callExecutor)
    beanStore.registerBean(networkHandler)

    // The base observer starts from the network type the ConnectivityManager reports now, rather
    // than waiting for the first change.
    val baseNetworkObserver = BaseNetworkObserver(
        networkHandler,
        connectivityManager.currentNetworkType()
    )
    // API 21 and above gets the ConnectivityManager-based observer. Older versions get
    // NetworkObserverApi19, which wraps only the base observer.
    val networkObserver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        NetworkObserverApi21AndHigher(connectivityManager, baseNetworkObserver)
    } else {
        NetworkObserverApi19(baseNetworkObserver)
    }
    beanStore.registerBean(networkObserver)

    beanStore.registerBean(NetworkService(networkObserver, vpnObserver))
}

/**
 * Registers the memory, battery, CPU and app information services that the store pool, the
 * watchdog and the peer agent configuration read later.
 */
internal fun registerSystemBean(beanStore: BeanStore) {
    // The !! throws NullPointerException when the store has no Android context.
    // registerErrorFunnelBean, by contrast, accepts a null context.
    val context = beanStore.getAndroidContext()!!
    val activityManager = beanStore.getAndroidService(Context.ACTIVITY_SERVICE) as ActivityManager
    val powerManager = beanStore.getAndroidService(Context.POWER_SERVICE) as PowerManager
    // Null when registerCpuObserver registered no observer; CpuService then receives null.
    val cpuObserver = beanStore.getOptionalBean(CpuObserver::class.java)

    beanStore.registerBean(MemoryService(context.isLowRamDevice(), activityManager))
    beanStore.registerBean(BatteryService(context, powerManager))
    beanStore.registerBean(CpuService(cpuObserver))
    beanStore.registerBean(SystemInformationService(context.packageInfo()))
}

/**
 * Registers at most one CPU observer, chosen by API level, configuration flags and each observer's
 * isDeviceCompatible check. When no candidate is enabled or compatible, nothing is registered.
 */
internal fun registerCpuObserver(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {

    val coroutineContext = beanStore.getBean(CoroutineContext::class.java)
    val pollingPeriod = dnaConfiguration.getNumericConfiguration(Configurations.CPU_POLLING_DELAY).toLong()
    // The sample queue holds enough samples to cover the sliding window. For example, a 10000
    // window with a 3000 polling period gives 3.33, which ceil rounds up to 4.
    val queueMaxSize = Math.ceil(
            dnaConfiguration.getNumericConfiguration(Configurations.CPU_SLIDING_WINDOW_SIZE).toDouble() / pollingPeriod
    ).toInt()

    // On API 26 and above the uptime observer is tried first and the top observer second. Below
    // that, only the /proc/stat-based observer is tried.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_UPTIME_CPU_OBSERVER)) {
            // Each candidate is built before its compatibility check. A candidate that fails the
            // check is never registered and is simply dropped.
            CpuUpTimeObserver(coroutineContext, queueMaxSize, pollingPeriod)
                    .apply {
                        if (isDeviceCompatible()) {
                            beanStore.registerBean(this)
                            // apply is inline, so this return leaves registerCpuObserver itself.
                            // That is what stops a second observer from being registered once the
                            // uptime observer is accepted.
                            return
                        }
                    }
        }

        // Reached only when the uptime observer is disabled or its compatibility check failed.
        if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_TOP_CPU_OBSERVER)) {
            CpuTopObserver(coroutineContext, queueMaxSize, pollingPeriod)
                    .apply {
                        if (isDeviceCompatible()) {
                            beanStore.registerBean(this)
                        }
                    }
        }
    } else {
        if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_PROCSTAT_CPU_OBSERVER)) {
            CpuProcStatObserver(coroutineContext, queueMaxSize, pollingPeriod)
                    .apply {
                        if (isDeviceCompatible()) {
                            beanStore.registerBean(this)
                        }
                    }
        }
    }
}

/**
 * The ErrorInteractor is always registered. The Sentry funnel is added only when
 * ERROR_FUNNEL_ENABLED is set, an Android context exists, the "sentry-dsn" property loads, and the
 * factory returns a client.
 */
internal fun registerErrorFunnelBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    val errorAggregator = beanStore.getBean(ErrorAggregator::class.java)
    val context = beanStore.getAndroidContext()

    beanStore.registerBean(ErrorInteractor(errorAggregator))

    val sentryIsEnabled = dnaConfiguration.getBooleanConfiguration(Configurations.ERROR_FUNNEL_ENABLED)
    if (sentryIsEnabled && context != null) {
        val samplingRate = dnaConfiguration.getNumericConfiguration(Configurations.ERROR_FUNNEL_SAMPLING_RATE).toDouble()
        val uncaughtHandler = dnaConfiguration.getBooleanConfiguration(Configurations.ERROR_FUNNEL_UNCAUGHT_HANDLER)
        // Returning here leaves only the ErrorInteractor in place, and the aggregator keeps
        // whatever funnel it already had.
        val dsn = loadProperty(context, "sentry-dsn") ?: return
        // Settings are appended as query parameters. With the handler enabled and a rate of 0.5,
        // the suffix becomes ?uncaught.handler.enabled=true&sample.rate=0.5.
        val sentryDsn = "$dsn?uncaught.handler.enabled=$uncaughtHandler&sample.rate=$samplingRate"

        // sentryClient may return null, and then apply is skipped and nothing is registered.
        SentryClientFactory.sentryClient(sentryDsn, AndroidSentryClientFactory(context))?.apply {
            // Inside apply, this.context is the Sentry client's context, not the Android context.
            // Each event is tagged with the session's key as the user id.
            this.context.user = UserBuilder().setId(beanStore.sessionInformation.dravozaKey).build()

            // Environment and release are fixed strings here, not read from configuration.
            environment = "production"
            release = "3.23.0"
            dist = BuildConfig.DC_VERSION_CODE.toString()
            addExtra("peerAgentVersion", "5.33.1")
            addExtra("confLabel", beanStore.sessionInformation.peerAgentConfLabel)
            addExtra("backendUrl", dnaConfiguration.infrastructure.backendUrl)
            addExtra("contentUrl", beanStore.sessionInformation.media.originalUrl)
            addExtra("contentId", beanStore.sessionInformation.media.contentId)
            addExtra("latency", beanStore.sessionInformation.media.latency)
            addExtra("property", beanStore.sessionInformation.property)

            // Inside run, this is the new SentryErrorFunnel. It is registered and also set as the
            // aggregator's funnel.
            SentryErrorFunnel(this).run {
                beanStore.registerBean(this)
                errorAggregator.errorFunnel = this
            }
        }
    }
}

/**
 * Wires the segment-request and binary-data interactors to the BinaryDataStore built in
 * registerStore. The bandwidth meter is optional and is passed as null when it is absent.
 */
private fun registerDataBean(store: BeanStore) {
    val binaryDataStore = store.getBean(BinaryDataStore::class.java)
    val segmentStore = store.getBean(SegmentCallBackStore::class.java)
    val bandwidthMeterHandler = store.getOptionalBean(BandwidthMeterHandler::class.java)
    val segmentDataStore = store.getBean(BinaryDataStore::class.java)
    val errorAggregator = store.getBean(ErrorAggregator::class.java)

    store.registerBean(SegmentRequestInteractor(
        segmentDataStore,
        segmentStore, errorAggregator,
        bandwidthMeterHandler
    ))

    store.registerBean(BinaryDataInteractor(binaryDataStore,
        errorAggregator))
}

/**
 * Registers the handler, the request factory and the interactor that performs content HTTP
 * requests. The interactor writes into the binary store and the chunk pool.
 */
private fun registerHttpBean(store: BeanStore) {
    // The content client is a separate named bean from "backendOkHttpClient", which backend
    // traffic uses.
    val httpClient = store.getBean("customerOkHttpClient") as OkHttpClient
    val binaryStore = store.getBean(BinaryDataStore::class.java)
    val callExecutor = store.getBean(CallExecutor::class.java)
    val coroutineContext = store.getBean(CoroutineContext::class.java)
    // Found by the ChunkPool type, so the pool from registerStore is returned whichever
    // implementation was chosen.
    val chunkPool = store.getBean(ChunkPool::class.java)
    val bandwidthMeterHandler = store.getOptionalBean(BandwidthMeterHandler::class.java)

    val httpRequestHandler = HttpRequestHandler(callExecutor).also {
        store.registerBean(it)
    }

    val requestFactory = RequestFactory()
    store.registerBean(requestFactory)

    store.registerBean(HttpRequestInteractor(
        httpClient, httpRequestHandler,
        binaryStore, requestFactory,
        coroutineContext, chunkPool, bandwidthMeterHandler
    ))
}

/**
 * The hash handler is registered before the interactor that receives it, and both share the
 * CallExecutor and the binary store.
 */
private fun registerHashBean(store: BeanStore) {
    val callExecutor = store.getBean(CallExecutor::class.java)
    val dataStore = store.getBean(BinaryDataStore::class.java)
    val coroutineContext = store.getBean(CoroutineContext::class.java)
    val hashHandler = HashHandler(callExecutor)
    store.registerBean(hashHandler)
    store.registerBean(HashInteractor(hashHandler, dataStore, coroutineContext))
}

/**
 * Builds the WebRTC stack in dependency order: handlers, connection factory, SDP encoder, message
 * serializer, signaling factory, channel pool and connector. Each object is registered as soon as
 * it is built, and the next one receives the instance directly.
 */
private fun registerPeerBean(store: BeanStore, configuration: DnaConfiguration) {
    val httpClient = store.getBean("backendOkHttpClient") as OkHttpClient
    val callExecutor = store.getBean(CallExecutor::class.java)
    val dataStore = store.getBean(BinaryDataStore::class.java)
    val errorFunnel = store.getBean(ErrorAggregator::class.java)
    val coroutineContext = store.getBean(CoroutineContext::class.java)
    val chunkPool = store.getBean(ChunkPool::class.java)

    val signalingHandler = SignalingHandler(callExecutor)
    store.registerBean(signalingHandler)
    val peerConnectionHandler = PeerConnectionHandler(callExecutor).also {
        store.registerBean(it)
    }

    val signalingRetryMinDelay = configuration.getNumericConfiguration(Configurations.SIGNALING_RETRY_MIN_DELAY).toLong()
    val signalingRetryMaxDelay = configuration.getNumericConfiguration(Configurations.SIGNALING_RETRY_MAX_DELAY).toLong()
    val signalingRetryMinFactor = configuration.getNumericConfiguration(Configurations.SIGNALING_RETRY_MIN_FACTOR).toDouble()
    val signalingRetryMaxFactor = configuration.getNumericConfiguration(Configurations.SIGNALING_RETRY_MAX_FACTOR).toDouble()
    val allowSdpIPv6 = configuration.getBooleanConfiguration(Configurations.ENABLE_SDP_IPV6)
    val enablePeerConnectionDetails = configuration.getBooleanConfiguration(Configurations.PEER_CONNECTION_DETAILS)

    val peerConnectionTimeout =
        configuration.getNumericConfiguration(Configurations.PEER_CONNECTION_DETAILS_TIMEOUT).toLong()
    val peerConnectionDelay =
        configuration.getNumericConfiguration(Configurations.PEER_CONNECTION_DETAILS_DELAY).toLong()

    // These STUN servers feed the PeerConnectionFactory. NAT detection reads its own list further
    // down.
    val stunServers = configuration.getArrayStringConfiguration(Configurations.STUN_SERVERS)
    val enableWebRtcOption=configuration.getBooleanConfiguration(Configurations.WEBRTC_ENABLE_OPTIONS)
    val ignoredNetworkMask=configuration.getNumericConfiguration(Configurations.WEBRTC_IGNORE_NETWORK_MASK).toInt()

    val enableNetworkMonitor=configuration.getBooleanConfiguration(Configurations.WEBRTC_ENABLE_NETWORK_MONITOR)
    val enableWebRtcEncryption=configuration.getBooleanConfiguration(Configurations.WEBRTC_ENABLE_ENCRYPTION)
    val enableTcpCandidates=configuration.getBooleanConfiguration(Configurations.WEBRTC_ENABLE_TCP_CANDIDATE)

    // Every WebRTC option here comes directly from a configuration flag or value; none is
    // computed.
    val peerConnectionFactory = PeerConnectionFactory(
        enableTcpCandidates,
        stunServers, enableWebRtcOption,
        ignoredNetworkMask, enableNetworkMonitor, enableWebRtcEncryption
    )
        .also {
            store.registerBean(it)
        }


    // The ENABLE_SDP_IPV6 flag becomes the encoder's allIceCandidate setting.
    val sdpEncoder = SdpEncoder(allIceCandidate = allowSdpIPv6).also {
        store.registerBean(it)
    }

    val messageSerializer = MessageSerializer(sdpEncoder).also {
        store.registerBean(it)
    }

    // Signaling reconnects follow a sequence built from the four SIGNALING_RETRY settings. The
    // peer token comes from the session and the path from the infrastructure configuration.
    val signalingFactory = SignalingConnectionFactory(
        httpClient, signalingHandler, errorFunnel,
        messageSerializer,
        endlessSequence(signalingRetryMinDelay, signalingRetryMaxDelay, signalingRetryMinFactor, signalingRetryMaxFactor),
        coroutineContext,
        store.sessionInformation.peerInfos.peerToken,
        configuration.infrastructure.signalingPath
    ).also {
        store.registerBean(it)
    }

    // The channel pool receives the connection-details flag together with its delay and timeout
    // values.
    val peerConnection = PeerDataChannelPool(
        peerConnectionHandler, signalingFactory, dataStore,
        errorFunnel, peerConnectionFactory, coroutineContext, chunkPool,
        enablePeerConnectionDetails,
        peerConnectionDelay,
        peerConnectionTimeout
    )
    store.registerBean(peerConnection)
    PeerConnectorInteractor(peerConnection, errorFunnel, store.sessionInformation).also {
        store.registerBean(it)
    }

    // NAT detection needs both the flag and at least two servers. Only the first two are used, and
    // a shorter list registers nothing.
    if (configuration.getBooleanConfiguration(Configurations.ENABLE_NAT_DETECTION)) {
        // This local stunServers shadows the one above and is read from NAT_DETECTION_STUNSERVERS.
        val stunServers = configuration.getArrayStringConfiguration(Configurations.NAT_DETECTION_STUNSERVERS)
        if (stunServers.size >= 2) {
            store.registerBean(
                NatDetectionService().apply {
                    configure(stunServers[0], stunServers[1])
                })
        }
    }
}

/**
 * Requires API 23 or above and ENABLE_GC_OBSERVER. It must run after registerSystemBean, because
 * it looks up MemoryService with getBean.
 */
internal fun registerGarbageCollectorObserver(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_GC_OBSERVER)) {
        beanStore.registerBean(GarbageCollectorObserver(beanStore.getBean(MemoryService::class.java)))
    }
}

/**
 * extractUploadThrottlingStrategy returns null when the native configuration has no strategy. In
 * that case nothing is registered and no client is built.
 */
private fun registerUploadThrottlerBeanIfRelevant(store: BeanStore, configuration: DnaConfiguration) {
    UploadThrottler.extractUploadThrottlingStrategy(configuration.nativeConf)?.also { strategy ->
        val localNetworkOkHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(strategy.pollIntervalMs, TimeUnit.MILLISECONDS)
            readTimeout(strategy.pollIntervalMs, TimeUnit.MILLISECONDS)
            writeTimeout(strategy.pollIntervalMs, TimeUnit.MILLISECONDS)
            QALogging.HTTP.registerQAHTTPInterceptorIfRelevant(this)
        }.build()

        val callExecutor = store.getBean(CallExecutor::class.java)
        val uploadThrottlingHandler = UploadThrottlingHandler(callExecutor)
        val coroutineContext = store.getBean(CoroutineContext::class.java)
        val uploadThrottler = UploadThrottler(
            coroutineContext, Dispatchers.Default,
            localNetworkOkHttpClient, uploadThrottlingHandler, strategy
        )

        // Registered under a name so it can be told apart from the backend and customer clients.
        store.registerBean("localNetworkOkHttpClient", localNetworkOkHttpClient)
        store.registerBean(uploadThrottlingHandler)
        store.registerBean(uploadThrottler)
    }
}

/**
 * With ENABLE_WATCHDOG off, this returns before anything is built, so no AdaptiveResourceHandler
 * and no watchers exist.
 */
internal fun registerWatchDogBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    if (!dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_WATCHDOG)) {
        return
    }

    val coroutineContext = beanStore.getBean(CoroutineContext::class.java)
    val callExecutor = beanStore.getBean(CallExecutor::class.java)

    val adaptiveResourceHandler = AdaptiveResourceHandler(callExecutor)
    beanStore.registerBean(adaptiveResourceHandler)

    if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_MEMORY_WATCHER)) {
        val memoryService = beanStore.getBean(MemoryService::class.java)
        // Null unless registerGarbageCollectorObserver registered one, which needs API 23 or above
        // and its own flag.
        val gcObserver = beanStore.getOptionalBean(GarbageCollectorObserver::class.java)

        beanStore.registerBean(MemoryWatcher(memoryService, adaptiveResourceHandler,
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_MEMORY_ACTION_THRESHOLD).toDouble(),
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_MEMORY_KILL_THRESHOLD).toDouble(),
            gcObserver
        ))
    }

    if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_CPU_WATCHER)) {
        val cpuService = beanStore.getBean(CpuService::class.java)

        beanStore.registerBean(CpuWatcher(cpuService, adaptiveResourceHandler,
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_CPU_ACTION_THRESHOLD).toDouble(),
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_CPU_KILL_THRESHOLD).toDouble()
        ))
    }

    // Looked up even when the battery watcher is disabled, so BatteryService must be registered
    // whenever the watchdog is enabled.
    val batteryService = beanStore.getBean(BatteryService::class.java)

    // A device without a battery never gets a BatteryWatcher, whatever the flag says.
    if (dnaConfiguration.getBooleanConfiguration(Configurations.ENABLE_BATTERY_WATCHER) &&
            batteryService.hasBattery) {
        beanStore.registerBean(BatteryWatcher(
            batteryService, adaptiveResourceHandler,
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_BATTERY_ACTION_THRESHOLD).toInt(),
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_BATTERY_KILL_THRESHOLD).toInt(),
            dnaConfiguration.getBooleanConfiguration(Configurations.WATCHDOG_IGNORE_BATTERY_PLUGGED),
            dnaConfiguration.getBooleanConfiguration(Configurations.WATCHDOG_KILL_POWER_SAVE_MODE),
            dnaConfiguration.getBooleanConfiguration(Configurations.WATCHDOG_KILL_LOW_BATTERY)
        ))
    }

    // Registered last because getBeans(Watcher) collects the watchers built above. Any watcher
    // registered after this point would not be handed to the Watchdog.
    beanStore.registerBean(
        Watchdog(beanStore.stateManager,
            beanStore.getBeans(Watcher::class.java),
            coroutineContext,
            dnaConfiguration.getNumericConfiguration(Configurations.WATCHDOG_REFRESH_DELAY).toLong())
    )
}

/**
 * Builds the tracker handler and the interactor, which uses the backend client and retries with a
 * sequence built from the four TRACKER_RETRY settings.
 */
private fun registerTrackerBean(store: BeanStore, configuration: DnaConfiguration) {
    val httpClient = store.getBean("backendOkHttpClient") as OkHttpClient
    // Despite its name, this variable holds the CallExecutor, which becomes the handler's
    // executor.
    val tracker = store.getBean(CallExecutor::class.java)
    val coroutineContext = store.getBean(CoroutineContext::class.java)

    val trackerRetryMinDelay = configuration.getNumericConfiguration(Configurations.TRACKER_RETRY_MIN_DELAY).toLong()
    val trackerRetryMaxDelay = configuration.getNumericConfiguration(Configurations.TRACKER_RETRY_MAX_DELAY).toLong()
    val trackerRetryMinFactor = configuration.getNumericConfiguration(Configurations.TRACKER_RETRY_MIN_FACTOR).toDouble()
    val trackerRetryMaxFactor = configuration.getNumericConfiguration(Configurations.TRACKER_RETRY_MAX_FACTOR).toDouble()

    val trackerHandler = TrackerHandler(tracker)
    store.registerBean(trackerHandler)
    store.registerBean(TrackerInteractor(
        httpClient, trackerHandler,
        endlessSequence(trackerRetryMinDelay, trackerRetryMaxDelay, trackerRetryMinFactor, trackerRetryMaxFactor),
        coroutineContext, configuration.infrastructure.trackerPath, store.sessionInformation.peerInfos
    ))
}

/**
 * Builds the JavaScript interpreter together with its configuration factory, which reads the
 * memory, CPU and network services. All three must already be registered.
 */
private fun registerPeerAgentBean(store: BeanStore, configuration: DnaConfiguration) {
    val tracker = store.getBean(CallExecutor::class.java)
    val panamaInteractors = store.getBeans(PanamaInteractor::class.java)
    val errorAggregator = store.getBean(ErrorAggregator::class.java)

    val memoryService = store.getBean(MemoryService::class.java)
    val cpuService = store.getBean(CpuService::class.java)
    val networkService = store.getBean(NetworkService::class.java)

    // The peer agent configuration is told only whether a CpuWatcher exists. That is true only
    // when both the watchdog and the CPU watcher are enabled.
    PanamaConfigurationFactory(
        PeerAgentConfigurationFactory(
            configuration.nativeConf, memoryService, cpuService,
            store.getOptionalBean(CpuWatcher::class.java) != null
        ),
        networkService,
        configuration.nativeConf, configuration.customerProperties,
        configuration.sessionInformation
    ).also {
        // The !! throws NullPointerException when no Android context is present.
        store.registerBean(
            WebViewJavaScriptInterpreter(
                tracker, store.stateManager, errorAggregator, it,
                store.getAndroidContext()!!,
                panamaInteractors
            )
        )
    }
}

internal fun registerTimespanKeeper(beanStore: BeanStore) {
    beanStore.registerBean(TimespanKeeper())
}
