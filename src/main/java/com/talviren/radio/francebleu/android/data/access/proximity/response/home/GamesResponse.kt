/*
 * Gson model of the games block, which carries a single article link rather than a list.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.home

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleLinkEntity

data class GamesResponse(
    @SerializedName("article") val article: ArticleLinkEntity?,
)
