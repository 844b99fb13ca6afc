/*
 * One page of an article list, pairing the item list, read from "items", with its pagination data.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

data class ArticlesEntity (
        @SerializedName("pagination")
        var pagination: PaginationEntity,
        @SerializedName("items")
        var articles: List<ArticleListEntity>? = null
)
