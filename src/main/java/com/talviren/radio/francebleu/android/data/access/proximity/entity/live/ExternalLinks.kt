/*
 * One external link of a playlist item, parsed by Gson from the key-named JSON fields.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Each field may be null.
 */
data class ExternalLinks(
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?
)
