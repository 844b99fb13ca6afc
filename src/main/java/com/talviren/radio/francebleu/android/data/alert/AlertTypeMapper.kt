/*
 * Picks an AlertType subtype from an alert entity's model string and carries the entity's id into
 * it. It returns null when the id or model is missing, or when the model is not one of the five
 * known names.
 */
package com.talviren.radio.francebleu.android.data.alert

import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.alert.AlertEntity
import com.talviren.radio.francebleu.android.domain.alert.model.AlertType

class AlertTypeMapper {
    fun toAlertType(entity: AlertEntity): AlertType? {
        val id = entity.id ?: return null
        val model = entity.model ?: return null

        return when (model) {
            // Article, ArticleVideo and Event all map to AlertType.Article. Matching is exact and
            // case-sensitive, so "article" gives null.
            MODEL_ARTICLE, MODEL_ARTICLE_VIDEO, MODEL_EVENT -> AlertType.Article(id)
            MODEL_CONCEPT -> AlertType.Concept(id)
            MODEL_EXPRESSION -> AlertType.Expression(id)
            else -> null
        }
    }

    companion object {
        private const val MODEL_ARTICLE = "Article"
        private const val MODEL_ARTICLE_VIDEO = "ArticleVideo"
        private const val MODEL_CONCEPT = "Concept"
        private const val MODEL_EVENT = "Event"
        private const val MODEL_EXPRESSION = "Expression"
    }
}
