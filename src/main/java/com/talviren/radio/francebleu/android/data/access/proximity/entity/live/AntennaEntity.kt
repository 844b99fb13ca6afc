/*
 * Gson maps one antenna from JSON; its video stream reuses the StreamEntity type from the home
 * live package.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StreamEntity

/**
 * Absent JSON keys leave properties null.
 */
data class AntennaEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("videoLiveStream")
    val videoLiveStream: StreamEntity?,
    @SerializedName("externalLink")
    val externalLink: String?
)
