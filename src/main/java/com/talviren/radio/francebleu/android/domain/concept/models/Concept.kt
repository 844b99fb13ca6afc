/*
 * Holds one concept for display. Only id, title and the favorite flag are non-null; every other
 * field may be absent.
 */
package com.talviren.radio.francebleu.android.domain.concept.models

import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Concept(
    val id: String,
    val title: String,
    val body: String?,
    val description: String?,
    val content: MarkdownContent?,
    val airtime: String?,
    val authors: String?,
    val theme: String?,
    val cover: Cover?,
    val url: String?,
    val isFavorite: Boolean,
)
