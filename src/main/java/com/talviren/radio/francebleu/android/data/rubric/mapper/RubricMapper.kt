/*
 * Converts a highlight API entity into a domain Rubric and returns null when a required field is
 * absent.
 */
package com.talviren.radio.francebleu.android.data.rubric.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class RubricMapper {

    /**
     * Each elvis return leaves toRubric early, so one missing id, title or visual, or a null from
     * toCover(), discards the whole entity.
     */
    fun toRubric(highlightEntity: HighlightEntity): Rubric? = with(highlightEntity) {
        Rubric(
            id = id ?: return null,
            title = title ?: return null,
            cover = (visual ?: return null).toCover() ?: return null,
        )
    }
}
