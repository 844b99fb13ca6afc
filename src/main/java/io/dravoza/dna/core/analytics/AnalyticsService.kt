/*
 * Serves public analytics requests by wrapping the caller's InformationCallback with this service
 * and handing it to an AnalyticsHandler. It also exposes the state manager, CDN reporter and
 * atomic latest-value counters.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.InformationCallback
import io.dravoza.dna.core.context.state.StateManager
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.SupervisorJob

internal class AnalyticsService(
    internal val stateManager: StateManager,
    internal val cdnAnalyticsReporter: CdnAnalyticsReporter,
    private val analyticsHandler: AnalyticsHandler
) : AutoCloseable {

    private val supervisor = SupervisorJob()

    /**
     * All three counters start at zero. They are atomic, so they can be updated and read from
     * different threads without locking.
     */
    internal val latestCdn = AtomicLong(0L)
    internal val latestDna = AtomicLong(0L)
    internal val latestUpload = AtomicLong(0L)

    fun getPublicAnalytics(informationCallback: InformationCallback) {
        // Results reach informationCallback only through the PublicAnalyticsCallback wrapper,
        // which also receives this service.
        analyticsHandler.getPublicAnalytics(
            PublicAnalyticsCallback(
                informationCallback = informationCallback,
                analyticsService = this
            )
        )
    }

    override fun close() {
        supervisor.cancel()
    }
}
