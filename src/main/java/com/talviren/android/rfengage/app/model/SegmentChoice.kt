/*
 * Plain data holder tying segment content to a channel, segment and device.
 */
package com.talviren.android.rfengage.app.model

import com.talviren.android.rfengage.domain.models.SegmentContent

data class SegmentChoice(
    val channelId: Int,
    val segmentId: Int,
    val deviceId: String,
    val segmentContent: SegmentContent
)
