/*
 * Maps one highlight entity to a Recommendation the same way MustSeeMapper does, except that the
 * visual is turned into a cover by the toCover extension.
 */
package com.talviren.radio.francebleu.android.data.replay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight.HighlightEntity
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation

class RecommendationMapper {
    /**
     * Returns null unless both id and title are present; description and cover may stay null.
     */
    fun toRecommendation(entity: HighlightEntity): Recommendation? =
        if (entity.id != null && entity.title != null) {
            Recommendation(
                id = entity.id,
                title = entity.title,
                description = entity.description,
                cover = entity.visual?.toCover()
            )
        } else {
            null
        }
}
