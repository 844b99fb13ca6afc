/*
 * Holds the JSON of one article's details, which Gson fills through each SerializedName key;
 * nested entities carry the image, source, content and two related article lists.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the response yields null; only standfirst maps
 * to a property with different casing, standFirst.
 */
data class ArticleDetailsEntity(
    @SerializedName("id")
    var id: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("imageInfo")
    var imageInfo: ImageEntity?,
    @SerializedName("theme")
    var theme: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("source")
    var source: ArticleSourceEntity?,
    @SerializedName("formattedAuthors")
    var formattedAuthors: String?,
    @SerializedName("formattedDate")
    var formattedDate: String?,
    @SerializedName("standfirst")
    var standFirst: String?,
    @SerializedName("content")
    var content: ArticleContentEntity?,
    @SerializedName("sameTheme")
    var sameTheme: ArticleListEntity?,
    @SerializedName("nextArticle")
    var nextArticle: ArticleListEntity?,
    @SerializedName("footerWebview")
    var footerWebview: String?,
    @SerializedName("type")
    var type: ArticleTypeEntity? = null,
    @SerializedName("localization")
    var localization: String? = null

)
