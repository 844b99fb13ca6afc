/*
 * Immutable value that holds the identifiers and display strings for one bounce embed.
 */
package com.talviren.android.markdown.embed.bounce.simple

import com.talviren.android.markdown.embed.MarkdownEmbed

data class MarkdownSimpleBounceEmbed(
    val id: String,
    val stationId: String,
    val title: String,
    val bounceLabel: String
) : MarkdownEmbed
