package com.talviren.radio.francebleu.android.data.access.proximity.entity.podcast

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Podcast or series as received in JSON.
 */
data class PodcastEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("visual") val visual: VisualEntity?
)
