package com.talviren.android.markdown.embed.image

import com.talviren.android.markdown.embed.MarkdownEmbed

data class MarkdownImageEmbed(
    val id: String,
    val url: String,
    val title: String,
    val author: String?,
    val copyright: String?
) : MarkdownEmbed {

    private val KEY_NO_COPYRIGHT = "aucun"

    fun getCredit(): String {
        val builder = StringBuilder()
        val hasCopyright =
            !copyright.isNullOrEmpty() && !copyright.lowercase().contains(KEY_NO_COPYRIGHT)
        val hasAuthor = !author.isNullOrEmpty()
        if (title.isNotEmpty()) builder.append(title)
        if (!hasAuthor && !hasCopyright) {
            return builder.toString()
        }

        builder.append(if (builder.isNotEmpty()) " © " else "© ")
        if (hasCopyright) {
            builder.append(copyright)
            if (hasAuthor) {
                builder.append(" / ")
            }
        }
        if (hasAuthor) {
            builder.append(author)
        }
        return builder.toString()
    }
}
