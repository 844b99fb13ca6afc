/*
 * Bundles CDN and peer-to-peer loader stats with traffic totals, but unlike its two parts it is
 * not a data class.
 */
package com.npaw.youbora.lib6.balancer.models

@Suppress("unused")
internal open class BalancerStats(
    val cdnStats: CdnLoaderStats? = null,
    val p2pStats: P2PLoaderStats? = null,
    private var totalDownloadedBytes: Long? = null,
    private var lastSecondsTraffic: Long? = null,
    private var lastSeconds: Double? = null,
    val segmentDuration: Long? = null
)
