/*
 * Maps a remote config JSON object to a Gson entity whose fields are all nullable, so any key may
 * be absent from the payload.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is_enabled is read into isEnable.
 */
data class MakeOrgConfigEntity(
    @SerializedName("is_enabled") val isEnable: Boolean?,
    @SerializedName("sources") val sources: List<String>?,
    @SerializedName("url") val url: String?,
    @SerializedName("host") val host: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("themes") val themes: List<String>?
)
