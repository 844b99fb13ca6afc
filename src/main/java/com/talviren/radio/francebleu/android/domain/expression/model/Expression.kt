/*
 * Holds one expression: its display text, an optional cover, audio and markdown content, an
 * optional concept, and a list of other audios.
 */
package com.talviren.radio.francebleu.android.domain.expression.model

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.image.model.Cover

/**
 * As a data class, its equality and copy cover every field, including the latest list.
 */
data class Expression(
    val id: String,
    val cover: Cover?,
    val title: String,
    val path: String?,
    val theme: String?,
    val standFirst: String?,
    val startTimeMs: Long?,
    val audio: Audio?,
    val content: MarkdownContent?,
    val concept: Concept?,
    val latest: List<Audio>
)
