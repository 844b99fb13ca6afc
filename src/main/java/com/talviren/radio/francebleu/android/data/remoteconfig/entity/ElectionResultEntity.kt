/*
 * Carries the election results switch, tag id and optional url, mapped from JSON by Gson.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class ElectionResultEntity(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("tagId") val tagId: String,
    @SerializedName("url") val url: String?
)
