/*
 * Gson-parsed playlist entry holding a cover visual and its ExternalLinks.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * broadcastDate is a nullable whole number, and externalLinks is null, not empty, when the key is
 * absent.
 */
data class PlaylistItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("broadcastDate")
    val broadcastDate: Long?,
    @SerializedName("cover")
    val cover: VisualEntity?,
    @SerializedName("externalLinks")
    val externalLinks: List<ExternalLinks>?
)
