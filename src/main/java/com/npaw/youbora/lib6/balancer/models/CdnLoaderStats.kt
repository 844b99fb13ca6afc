/*
 * Records CDN loader counters, bandwidth and switching details, each nullable with a null default.
 */
package com.npaw.youbora.lib6.balancer.models

/**
 * Data-class equals, hashCode and copy include the private fields too.
 */
@Suppress("unused")
internal data class CdnLoaderStats(
    val responseUUID: String? = null,
    val totalDownloadedBytes: Long? = null,
    private var totalDownloadedChunks: Int? = null,
    private var failures: Int? = null,
    private var retries: Int? = null,
    private var activeSwitching: String? = null,
    private var fallback: String? = null,
    private var averageBw: Long? = null,
    val cdns: List<*>? = null,
    private var totalLastsecondsTraffic: Long? = null
)
