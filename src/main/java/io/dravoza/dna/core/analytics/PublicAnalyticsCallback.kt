/*
 * Merges the counters in the peer agent's JSON answer into the latest values held by the
 * AnalyticsService, then passes one snapshot to the InformationCallback. The snapshot holds the
 * current state, the CDN bytes, the peer bytes, the upload bytes and the peer count. The shared
 * atomic fields outlive any single answer, which is how a counter missing from the answer keeps
 * its earlier value.
 */
package io.dravoza.dna.core.analytics

import android.webkit.ValueCallback
import io.dravoza.dna.core.InformationCallback
import io.dravoza.dna.core.utils.toJsonObject

/**
 * Turns the peer agent's answer to Panama.getPublicAnalytics() into the public stats: the session
 * state, the bytes from the CDN (the agent's count plus the segments the proxy fetched from the
 * CDN itself), from peers and uploaded, and the peer count. A count missing from the answer, or an
 * answer that is null or unreadable, keeps the latest value.
 */
internal class PublicAnalyticsCallback(
    private val informationCallback: InformationCallback,
    private val analyticsService: AnalyticsService
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val stats = value.toJsonObject()
        with(analyticsService) {
            // The has() check skips absent keys, so the stored value survives. A key that is
            // present but not numeric is stored as 0 by optLong.
            if (stats.has("cdn")) latestCdn.set(stats.optLong("cdn"))
            if (stats.has("dna")) latestDna.set(stats.optLong("dna"))
            if (stats.has("upload")) latestUpload.set(stats.optLong("upload"))
            // The CDN total adds the proxy's fallback count, read at this moment. For example, an
            // agent count of 1000 and a fallback count of 200 report 1200. Unlike the byte
            // counters, the peer count falls back to 0 when it is missing.
            informationCallback.onInformation(
                stateManager.currentState,
                latestCdn.get() + cdnAnalyticsReporter.totalFallbackCdn,
                latestDna.get(),
                latestUpload.get(),
                stats.optInt("peers", 0)
            )
        }
    }
}
