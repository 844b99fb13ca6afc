/*
 * Gson model of one highlight block: its id and text, an optional visual, pagination data and the
 * article links it shows.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.home

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleLinkEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.PaginationEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Every field is nullable, so a JSON key that is missing or null leaves that property null, and
 * callers must check each one.
 */
data class HighlightResponse(
    @SerializedName("pagination") val pagination: PaginationEntity?,
    @SerializedName("visual") val visual: VisualEntity?,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("items") val items: List<ArticleLinkEntity>?,
)
