/*
 * Holds one tracked playback event as an immutable data class that is compared by value.
 */
package com.talviren.android.kirbytracker.model

/**
 * The nullable ids, positions, userUuid and consents default to null, but durationSec is nullable
 * with no default, so callers must still pass it.
 */
data class KirbyTrackableAodItem(
    val versionName: String,
    val versionCode: Int,
    val magnetothequeId: String? = null,
    val diffusionId: String? = null,
    val showId: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val stationId: Int,
    val stationLocaleId: Int? = null,
    val userUuid: String? = null,
    val durationSec: Int?,
    val mediaPlaybackPositionSec: Int? = null,
    val seekFromPositionSec: Int? = null,
    val seekToPositionSec: Int? = null,
    val eventType: EventType,
    val mediaLabel: String?,
    val channelName: String?,
    val showName: String?,
    val diffusionName: String?,
    val businessRef: String?,
    val isExtract: Boolean,
    val consents: String? = null
)
