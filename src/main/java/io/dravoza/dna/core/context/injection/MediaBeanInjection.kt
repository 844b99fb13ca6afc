/*
 * Registers the media-monitoring beans: element watchers, a QoS module, the dispatcher that drives
 * the watchers, and the latency and bitrate reporters. registerMediaBeans fixes the order. The
 * watchers and QoS module are registered before the dispatcher, which collects every
 * MediaElementWatcher bean present when it is built. The dispatcher and latency reporter need the
 * PlayerWrapper from registerPostPlaybackBeans. Tick counts, delays and margins all come from
 * DnaConfiguration numeric values.
 */
package io.dravoza.dna.core.context.injection

import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.analytics.TimespanKeeper
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.http.circuitbreaker.endlessSequence
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.media.BitrateReporter
import io.dravoza.dna.core.media.BufferHealthElementWatcher
import io.dravoza.dna.core.media.DefaultQosModule
import io.dravoza.dna.core.media.LatencyReporter
import io.dravoza.dna.core.media.MediaElementDispatcher
import io.dravoza.dna.core.media.MediaElementHandler
import io.dravoza.dna.core.media.MediaElementWatcher
import io.dravoza.dna.core.media.PeerAgentMediaElementWatcher
import io.dravoza.dna.core.media.PlayerWrapper
import io.dravoza.dna.core.utils.StaircaseSlidingWindow
import kotlin.coroutines.CoroutineContext

internal fun registerMediaBeans(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    registerMediaElementBean(beanStore, dnaConfiguration)
    registerBufferHealthBean(beanStore, dnaConfiguration)
    registerDefaultQosModuleBean(beanStore, dnaConfiguration)
    registerMediaElementDispatcherBean(beanStore, dnaConfiguration)
    registerLatencyReporterBean(beanStore)
    registerBitrateReporterBean(beanStore, dnaConfiguration)
}

/**
 * In QoS tester mode no MediaElementHandler or PeerAgentMediaElementWatcher is registered, so the
 * dispatcher gets one watcher fewer.
 */
internal fun registerMediaElementBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    if (!dnaConfiguration.isQosTester) {
        val callExecutor = beanStore.getBean(CallExecutor::class.java)
        val tickCount = dnaConfiguration
            .getNumericConfiguration(Configurations.MEDIA_ELEMENT_TICK_COUNT).toInt()

        val mediaElementHandler = MediaElementHandler(callExecutor)
        beanStore.registerBean(mediaElementHandler)
        beanStore.registerBean(PeerAgentMediaElementWatcher(mediaElementHandler, tickCount))
    }
}

internal fun registerBufferHealthBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    val tickCount = dnaConfiguration.getNumericConfiguration(Configurations.BUFFER_HEALTH_TICK_COUNT).toInt()

    beanStore.registerBean(BufferHealthElementWatcher(tickCount))
}

/**
 * A default module is built only when no QosModule bean exists yet, for example when none was
 * given to registerPostPlaybackBeans.
 */
internal fun registerDefaultQosModuleBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    if (beanStore.getOptionalBean(QosModule::class.java) == null) {
        val tickCount = dnaConfiguration.getNumericConfiguration(Configurations.DEFAULT_QOS_TICK_COUNT).toInt()
        val refreshDelayInMs = dnaConfiguration.getNumericConfiguration(Configurations.MEDIA_WATCHER_REFRESH_DELAY_IN_MS).toLong()
        val errorMarginRatio = dnaConfiguration.getNumericConfiguration(Configurations.DEFAULT_QOS_SEEK_ERROR_MARGIN_RATIO).toDouble()
        // The wait is one full tick cycle plus a margin. For example, a 500 refresh delay, 4 ticks
        // and a 0.25 ratio give 500 × 4 × 1.25 = 2500. The product is a Double, and toLong
        // truncates any fraction.
        val waitingDelayInMs = refreshDelayInMs * tickCount * (1 + errorMarginRatio)

        beanStore.registerBean(DefaultQosModule(tickCount, waitingDelayInMs.toLong()))
    }
}

internal fun registerMediaElementDispatcherBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    val playerWrapper = beanStore.getBean(PlayerWrapper::class.java)
    val coroutineContext = beanStore.getBean(CoroutineContext::class.java)
    // The watcher list is fixed at this point, so watchers registered after this call are not
    // dispatched.
    val elementWatchers: List<MediaElementWatcher> = beanStore.getBeans(MediaElementWatcher::class.java)

    beanStore.registerBean(MediaElementDispatcher(
        elementWatchers,
        playerWrapper,
        coroutineContext,
        endlessSequence(dnaConfiguration.getNumericConfiguration(Configurations.MEDIA_WATCHER_REFRESH_DELAY_IN_MS).toLong())
    ))
}

internal fun registerLatencyReporterBean(beanStore: BeanStore) {
    val playerWrapper = beanStore.getBean(PlayerWrapper::class.java)
    val callExecutor = beanStore.getBean(CallExecutor::class.java)
    beanStore.registerBean(LatencyReporter(playerWrapper, callExecutor))
}

internal fun registerBitrateReporterBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    // The timespan is the larger of the two analytics delays, and the window spans twice that. For
    // example, 10000 and 30000 give a timespan of 30000 and a window of 60000.
    val timespan: Long = maxOf(
        dnaConfiguration.getNumericConfiguration(Configurations.ANALYTICS_TRAFFIC_MAX_DELAY).toLong(),
        dnaConfiguration.getNumericConfiguration(Configurations.ANALYTICS_DELAY).toLong()
    )
    // This expects a TimespanKeeper already in the store. registerQosTesterBeans calls
    // registerTimespanKeeper before registerMediaBeans.
    val timespanKeeper = beanStore.getBean(TimespanKeeper::class.java)
    val slidingWindow = StaircaseSlidingWindow(timespan * 2)

    beanStore.registerBean(BitrateReporter(slidingWindow, timespanKeeper))
}
