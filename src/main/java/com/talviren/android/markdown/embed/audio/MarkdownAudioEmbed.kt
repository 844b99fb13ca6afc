/*
 * Immutable audio embed data: identifier, source URL and display title.
 */
package com.talviren.android.markdown.embed.audio

import com.talviren.android.markdown.embed.MarkdownEmbed

internal data class MarkdownAudioEmbed(
    val id: String,
    val url: String,
    val title: String,
) : MarkdownEmbed
