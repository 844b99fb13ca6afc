/*
 * Builds the ArticleMeaProperty for an ArticleLink. The article type decides the badge icon and
 * its position, and the event dates become a source line. The public method combines three private
 * helpers and passes its arguments by position, so their order must match ArticleMeaProperty's
 * constructor. The mapper keeps no state, and the click lambda captures the article so the
 * listener receives it.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleMeaProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class ArticleMeaPropertyMapper(
    private val dateFormatter: DateFormatter,
    private val articleSourcePropertyMapper: ArticleSourcePropertyMapper,
    private val drawableResources: DrawableResources,
) {
    /**
     * A null header gives a null first slot rather than empty text. A null cover gives a null
     * legend and url to ImageProperty.Remote, whose third argument is always the ici logo
     * drawable.
     */
    fun mapArticleEvent(
        article: ArticleLink,
        articleClickListener: (ArticleLink) -> Unit,
    ) = ArticleMeaProperty(
        article.header?.let { TextProperty(it) },
        TextProperty(article.title),
        ImageProperty.Remote(article.cover?.legend, article.cover?.url, drawableResources.iciLogo),
        mapArticleType(article.type),
        mapArticleIconPosition(article.type),
        mapArticleSource(article),
        article.tags.ifEmpty { null }
            ?.map {
                // An empty tag list becomes null instead of an empty list, so the tags slot is
                // null. Otherwise each tag string becomes a secondary tag with a null first
                // argument.
                TagProperty.Secondary(null, TextProperty(it))
            },
        MarginHorizontalProperty.None,
        { articleClickListener.invoke(article) },
    )

    /**
     * The calendar icon is passed for every article type, not only events. With no event, both
     * dates are null, and whenever generateEventPeriod returns null the source text is null as
     * well.
     */
    private fun mapArticleSource(article: ArticleLink): ArticleSourceProperty = articleSourcePropertyMapper.map(
        ImageProperty.Resource(drawableResources.icCalendar, null),
        dateFormatter.generateEventPeriod(
            article.event?.startDateMs,
            article.event?.endDateMs,
        )?.let { TextProperty(it) },
    )

    /**
     * EVENT maps to BOTTOM_END and VIDEO to CENTER, and any other type gives null. This matches
     * mapArticleType below, which returns a null icon for the same types.
     */
    private fun mapArticleIconPosition(type: ArticleType): ArticleIconPositionProperty? {
        return when (type) {
            ArticleType.EVENT -> ArticleIconPositionProperty.BOTTOM_END
            ArticleType.VIDEO -> ArticleIconPositionProperty.CENTER
            else -> null
        }
    }

    private fun mapArticleType(type: ArticleType): ImageProperty.Resource? {
        return when (type) {
            ArticleType.EVENT -> ImageProperty.Resource(drawableResources.icCalendar, null)
            ArticleType.VIDEO -> ImageProperty.Resource(drawableResources.icPlayCircle, null)
            else -> null
        }
    }
}
