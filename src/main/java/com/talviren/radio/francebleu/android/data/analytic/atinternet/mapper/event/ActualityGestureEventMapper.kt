/*
 * Builds GestureEvent values for touches on article, broadcast and show screens. Each method
 * returns a new event and holds no state, so calls can come in any order. Every event here uses
 * the TOUCH annotation, and titles go through AnalyticUtil.slugify rather than being used raw. The
 * three share methods differ only in level3 ("article", "diffusion", "show"); they all set level2
 * "partage" and level7 "native".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil

class ActualityGestureEventMapper {

    fun mapToArticleNextEvent() =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "article_suivant",
        )

    fun mapToArticleShareEvent(articleTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = AnalyticUtil.slugify(articleTitle),
            level2 = "partage",
            level3 = "article",
            level7 = "native",
        )

    fun mapToExpressionShareEvent(expressionTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = AnalyticUtil.slugify(expressionTitle),
            level2 = "partage",
            level3 = "diffusion",
            level7 = "native",
        )

    /**
     * The favorite add and remove events put the slugified title after a fixed prefix and set no
     * level fields. For a title T, the names are "favoris_" + slugify(T) and "supprimer_favoris_"
     * + slugify(T).
     */
    fun mapToConceptAddFavoriteEvent(conceptTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "favoris_${AnalyticUtil.slugify(conceptTitle)}",
        )

    fun mapToConceptRemoveFavoriteEvent(conceptTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = "supprimer_favoris_${AnalyticUtil.slugify(conceptTitle)}",
        )

    fun mapToConceptShareEvent(conceptTitle: String) =
        GestureEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = AnalyticUtil.slugify(conceptTitle),
            level2 = "partage",
            level3 = "show",
            level7 = "native",
        )
}
