/*
 * Records peer-to-peer loader figures: peer counts, transferred and discarded bytes and segments,
 * recent traffic and on/off flags, all nullable with null defaults.
 */
package com.npaw.youbora.lib6.balancer.models

/**
 * Private properties cannot be read outside the class, yet they still count in data-class equality
 * and copy.
 */
@Suppress("unused")
internal data class P2PLoaderStats(
    private val peerId: String? = null,
    val activePeers: Int? = null,
    private var downloadAvgBw: Long? = null,
    val downloadEnabled: Boolean? = null,
    val downloadedBytes: Long? = null,
    val downloadedSegments: Int? = null,
    val failedRequests: FailedRequest? = null,
    private var lastSecondsDownloadTraffic: Long? = null,
    private var lastSecondsUploadTraffic: Long? = null,
    val totalPeers: Int? = null,
    private var uploadEnabled: Boolean? = null,
    val uploadedBytes: Long? = null,
    val uploadedSegments: Int? = null,
    val downloadMillis: Long? = null,
    val discardedUploadedSegment: Int? = null,
    val discardedUploadedBytes: Long? = null,
    val discardedDownloadedBytes: Long? = null
)
