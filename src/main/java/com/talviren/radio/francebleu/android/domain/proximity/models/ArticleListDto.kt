/*
 * Describes one article in a list; every property has a default, so an empty instance has isMEA
 * false and everything else null.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

data class ArticleListDto(
    val image: ImageDto? = null,
    val header: String? = null,
    val body: String? = null,
    val date: Long? = null,
    val type: ArticleTypeDto? = null,
    val isMEA: Boolean = false,
    val idArticle: String? = null,
    val source: ArticleSourceDto? = null
)
