/*
 * Gson model for a page of article results, holding a pagination block and a list of article links
 * read from the "pagination" and "items" keys.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.article

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleLinkEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.PaginationEntity

data class ArticlesResponse(
    @SerializedName("pagination")
    val pagination: PaginationEntity?,
    @SerializedName("items")
    val items: List<ArticleLinkEntity>?,
)
