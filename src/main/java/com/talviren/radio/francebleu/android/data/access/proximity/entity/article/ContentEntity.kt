/*
 * Pairs an article's body string with its embeds, as decoded by Gson.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

data class ContentEntity(
    @SerializedName("body") val body: String?,
    @SerializedName("embeds") val embeds: EmbedsEntity?
)
