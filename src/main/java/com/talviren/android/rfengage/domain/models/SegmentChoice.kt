/*
 * Groups channel, segment and device ids with the chosen segment content.
 */
package com.talviren.android.rfengage.domain.models

data class SegmentChoice(
    val channelId: Int,
    val segmentId: Int,
    val deviceId: String,
    val segmentContent: SegmentContent,
)
