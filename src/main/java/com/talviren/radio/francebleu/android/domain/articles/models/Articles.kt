/*
 * Pairs a list of ArticleLink entries with a nullable nextKey string.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

data class Articles(
    val links: List<ArticleLink>,
    val nextKey: String?,
)
