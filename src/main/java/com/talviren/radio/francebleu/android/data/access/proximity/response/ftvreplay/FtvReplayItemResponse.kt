/*
 * Gson maps one replay list entry onto FtvReplayItemResponse, a smaller set of the detail fields:
 * id, titles, region, date, duration, visual and category. Every field is nullable, so absent keys
 * come through as null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

data class FtvReplayItemResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("conceptTitle")
    val conceptTitle: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("publicationDate")
    val publicationDate: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("category")
    val category: String?
)
