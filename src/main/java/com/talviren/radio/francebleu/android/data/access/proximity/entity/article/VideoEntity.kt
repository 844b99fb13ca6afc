package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

/**
 * Video of an article: its id at the provider ("telrobex", "youtube" or "dailymotion").
 */
data class VideoEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("provider") val provider: String?
)
