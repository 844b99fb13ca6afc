/*
 * Gson model for an article's content: its body text and its embeds.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

data class ArticleContentEntity(
    @SerializedName("body")
    var body: String?,
    @SerializedName("embeds")
    var embeds: EmbedsEntity?
)
