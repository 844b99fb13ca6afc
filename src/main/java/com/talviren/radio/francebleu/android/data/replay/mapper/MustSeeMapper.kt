/*
 * Maps one highlight entity to a MustSee card, copying its id, title and description and the
 * visual's url and legend.
 */
package com.talviren.radio.francebleu.android.data.replay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee

class MustSeeMapper {
    /**
     * Only id and title are required; if either is null the entity gives null, so callers using
     * mapNotNull drop it.
     */
    fun toMustSee(entity: HighlightEntity): MustSee? =
        if (entity.id != null && entity.title != null) {
            MustSee(
                id = entity.id,
                title = entity.title,
                description = entity.description,
                visualUrl = entity.visual?.url,
                visualLegend = entity.visual?.legend
            )
        } else {
            null
        }
}
