/*
 * Immutable data for a Bounce article embed: identifiers, title, label and the article shown
 * inside it.
 */
package com.talviren.android.markdown.embed.bounce.article

import com.talviren.android.markdown.embed.MarkdownEmbed
import com.talviren.android.markdown.embed.bounce.article.model.MarkdownArticle

internal data class MarkdownArticleBounceEmbed(
    val id: String,
    val stationId: String,
    val title: String,
    val bounceLabel: String,
    val article: MarkdownArticle,
) : MarkdownEmbed
