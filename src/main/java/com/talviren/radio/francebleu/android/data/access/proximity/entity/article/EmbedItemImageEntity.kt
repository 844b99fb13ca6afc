package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

/**
 * Image embed as received in JSON.
 */
data class EmbedItemImageEntity(
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("legend") val legend: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("copyright") val copyright: String?
)
