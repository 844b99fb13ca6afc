package com.talviren.radio.francebleu.android.data.access.proximity.entity.common

import com.google.gson.annotations.SerializedName

/**
 * Image as received in JSON; any field is null when its key is absent.
 */
data class VisualEntity(
    @SerializedName("url") val url: String?,
    @SerializedName("copyright") val copyright: String?,
    @SerializedName("legend") val legend: String?
)
