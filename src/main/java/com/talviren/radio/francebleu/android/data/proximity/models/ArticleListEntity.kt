/*
 * Gson model for one article in a list, holding its image, header and body text, date, type,
 * highlight flag, id and source; the JSON keys for image, id and source differ from the Kotlin
 * names.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and missing
 * keys stay null or false.
 */
data class ArticleListEntity(
        @SerializedName("imageInfo")
        var image: ImageEntity? = null,
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("body")
        var body: String? = null,
        @SerializedName("date")
        var date: Long? = null,
        @SerializedName("type")
        var type: ArticleTypeEntity? = null,
        @SerializedName("isHighlight")
        var isHighlight: Boolean = false,
        @SerializedName("articleId")
        var idArticle: String? = null,
        @SerializedName("source")
        var articleSource: ArticleSourceEntity? = null
)
