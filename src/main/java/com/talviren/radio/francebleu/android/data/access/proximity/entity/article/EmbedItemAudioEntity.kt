/*
 * Describes one audio embed decoded by Gson, with each property mapped to its annotated key.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including duration, so a missing key gives null rather than zero.
 */
data class EmbedItemAudioEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("copyright") val copyright: String?
)
