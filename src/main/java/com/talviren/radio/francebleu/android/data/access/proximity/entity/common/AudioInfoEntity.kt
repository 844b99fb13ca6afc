package com.talviren.radio.francebleu.android.data.access.proximity.entity.common

import com.google.gson.annotations.SerializedName

/**
 * Audio as received in JSON; duration is in seconds.
 */
data class AudioInfoEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("visual") val visual: VisualEntity?,
    @SerializedName("formattedDate") val formattedDate: String?,
    @SerializedName("formattedAuthors") val formattedAuthors: String?
)
