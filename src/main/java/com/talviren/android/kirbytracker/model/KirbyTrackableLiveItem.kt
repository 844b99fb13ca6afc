package com.talviren.android.kirbytracker.model

/**
 * Represents the business data sent as live
 */
data class KirbyTrackableLiveItem(
    // App details
    val versionName: String,
    val versionCode: Int,
    val diffusionId: String? = null,
    val showId: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val stationId: Int,
    val stationLocaleId: Int? = null,
    val userUuid: String? = null,
    // Playback and seek positions, in seconds
    val mediaPlaybackPositionSec: Int? = null,
    val seekFromPositionSec: Int? = null,
    val seekToPositionSec: Int? = null,
    // Analytics enums
    val eventType: EventType,
    val contentType: ContentType,
    // Business references
    val mediaLabel: String?,
    val channelName: String?,
    val showName: String?,
    val diffusionName: String?,
    val webRadioId: String?,
    val businessRef: String?,
    val consents: String? = null,
)
