/*
 * Holds the full details of one article, with every field nullable and mutable; the related
 * sameTheme and nextArticle reuse the list item shape.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

data class ArticleDetailsDto(
    var id: String?,
    var url: String?,
    var imageInfo: ImageDto?,
    var theme: String?,
    var title: String?,
    var formattedAuthors: String?,
    var formattedDate: String?,
    var standFirst: String?,
    var content: ArticleContentDto?,
    var sameTheme: ArticleListDto?,
    var nextArticle: ArticleListDto?,
    var footerWebview: String?,
    var source: ArticleSourceDto?,
    var type: ArticleTypeDto?,
    var localization: String?
)
