/*
 * Converts a ConceptEntity into a Concept domain model. Missing id, title and description become
 * empty strings, and content and visual are converted only when present. The favorite flag comes
 * from the caller, not from the entity.
 */
package com.talviren.radio.francebleu.android.data.concept.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.concept.ConceptEntity
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.concept.models.Concept

class ConceptMapper(
    private val markdownContentMapper: MarkdownContentMapper
) {
    /**
     * colorized is copied straight into isFavorite. Body, airtime, authors, theme and path pass
     * through unchanged, and content and cover stay null when their source is null.
     */
    fun map(
        entity: ConceptEntity,
        colorized: Boolean
    ) = Concept(
        id = entity.id.orEmpty(),
        title = entity.title.orEmpty(),
        body = entity.body,
        description = entity.description.orEmpty(),
        content = entity.content?.let { markdownContentMapper.toMarkdownContent(it) },
        airtime = entity.airtime,
        authors = entity.formattedAuthors,
        theme = entity.theme,
        cover = entity.visual?.let(VisualEntity::toCover),
        url = entity.path,
        isFavorite = colorized
    )
}
