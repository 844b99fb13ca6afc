/*
 * Describes a third-party web embed: its raw HTML, optional source URL, consent vendor and
 * purposes, and query type.
 */
package com.talviren.android.markdown.embed.web

import com.talviren.android.markdown.embed.MarkdownEmbed

data class MarkdownWebEmbed(
    val id: String,
    val url: String?,
    val html: String,
    val didomiVendorId: String? = null,
    val didomiPurposes: String? = null,
    val queryType: String
) : MarkdownEmbed
