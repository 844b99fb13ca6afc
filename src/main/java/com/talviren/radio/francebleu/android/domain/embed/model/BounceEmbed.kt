/*
 * Pairs an embed id with a linked article held as an ArticleLink.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink

data class BounceEmbed(
    val id: String,
    val article: ArticleLink
)
