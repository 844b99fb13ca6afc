/*
 * Holds an article's display fields, all nullable, including one optional ArticleSourceIcon.
 */
package com.talviren.android.markdown.embed.bounce.article.model

data class MarkdownArticle(
    val location: String?,
    val title: String?,
    val sourceIcon: ArticleSourceIcon?,
    val sourceLabel: String?,
    val date: String?,
    val coverUrl: String?,
)
