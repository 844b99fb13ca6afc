/*
 * Describes one embed item decoded by Gson, mapping each property to its annotated key.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable, so a missing key stays null.
 */
data class EmbedItemEntity(
    @SerializedName("type") val type: String?,
    @SerializedName("html") val html: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("didomiVendorId") val didomiVendorId: String?,
    @SerializedName("didomiPurposes") val didomiPurposes: String?
)
