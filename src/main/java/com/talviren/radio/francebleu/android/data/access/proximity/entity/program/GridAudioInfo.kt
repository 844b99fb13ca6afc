package com.talviren.radio.francebleu.android.data.access.proximity.entity.program

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * A show or chronicle of the program grid; duration is in seconds.
 */
data class GridAudioInfo(
    @SerializedName("id") val id: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("visual") val visual: VisualEntity?,
    @SerializedName("formattedDate") val formattedDate: String?,
    @SerializedName("formattedAuthors") val formattedAuthors: String?,
    @SerializedName("isOnAir") val isOnAir: Boolean?
)
