/*
 * Holds a markdown body string together with its embeds, which may be null.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.embed.model.Embeds

data class MarkdownContent(
    val body: String,
    val embeds: Embeds?,
)
