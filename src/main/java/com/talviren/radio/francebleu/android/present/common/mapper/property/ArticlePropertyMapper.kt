/*
 * Turns an ArticleLink into one of three display models: a list card whose margin the caller
 * chooses, a card with the fixed Grid margin, or an app-widget entry. Each call reads the current
 * time, passes it with the article's dateInMs to DateFormatter to build the date text, then hands
 * that text and the article's source to ArticleSourcePropertyMapper. The article type goes to
 * ArticleTypePropertyMapper. Header, title and cover image are mapped the same way in all three
 * methods. The class keeps no mutable state between calls.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleAppWidgetProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSimpleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSourceProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleTypeProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType
import com.talviren.radio.francebleu.android.domain.image.model.Cover
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import java.util.Calendar

/**
 * Holds only the four injected collaborators, so each call's result depends only on its arguments
 * and the moment it runs.
 */
class ArticlePropertyMapper(
    private val dateFormatter: DateFormatter,
    private val articleSourcePropertyMapper: ArticleSourcePropertyMapper,
    private val articleTypePropertyMapper: ArticleTypePropertyMapper,
    private val drawableResources: DrawableResources
) {

    /**
     * Same as mapArticle except that the caller supplies the horizontal margin; tags are always
     * null here.
     */
    fun mapArticleSimple(
        article: ArticleLink,
        onClick: () -> Unit,
        marginHorizontal: MarginHorizontalProperty
    ): ArticleSimpleProperty {
        // Calendar.getInstance().time.time is the current epoch time in milliseconds, matching the
        // unit of dateInMs. Because the clock is read on every call, mapping the same article
        // again later can give different date text.
        val dateText = dateFormatter.generateWhenDateText(article.dateInMs, Calendar.getInstance().time.time)

        return ArticleSimpleProperty(
            localization = article.header?.let(::TextProperty),
            title = TextProperty(article.title),
            image = ImageProperty.Remote(
                url = article.cover?.url,
                fallbackImageRes = drawableResources.iciLogo,
            ),
            type = articleTypePropertyMapper.map(article.type),
            icon = when (article.type) {
                // Only EVENT and VIDEO get an icon. The iconPosition block below must stay in step
                // with this one: EVENT gives icEvent at BOTTOM_END, VIDEO gives icPlayCircle at
                // CENTER, and every other type gives a null icon and a null position.
                ArticleType.EVENT -> ImageProperty.Resource(drawableResources.icEvent)
                ArticleType.VIDEO -> ImageProperty.Resource(drawableResources.icPlayCircle)
                else -> null
            },
            iconPosition = when (article.type) {
                // Pairs with the icon choice above, so a type given an icon there also needs a
                // position here.
                ArticleType.EVENT -> ArticleIconPositionProperty.BOTTOM_END
                ArticleType.VIDEO -> ArticleIconPositionProperty.CENTER
                else -> null
            },
            source = articleSourcePropertyMapper.map(
                source = article.source,
                dateText = dateText,
                isWidget = false
            ),
            tags = null,
            marginHorizontal = marginHorizontal,
            onClick = onClick
        )
    }

    /**
     * Unlike mapArticleSimple, the horizontal margin is always MarginHorizontalProperty.Grid.
     */
    fun mapArticle(
        article: ArticleLink,
        onClick: () -> Unit
    ): ArticleProperty {
        // Reads the clock per call, exactly as mapArticleSimple does.
        val dateText = dateFormatter.generateWhenDateText(article.dateInMs, Calendar.getInstance().time.time)

        return ArticleProperty(
            localization = article.header?.let(::TextProperty),
            title = TextProperty(article.title),
            image = ImageProperty.Remote(
                url = article.cover?.url,
                fallbackImageRes = drawableResources.iciLogo,
            ),
            type = articleTypePropertyMapper.map(article.type),
            icon = when (article.type) {
                // Same icon and position rules as mapArticleSimple; a change to one method's when
                // blocks should be copied to the other.
                ArticleType.EVENT -> ImageProperty.Resource(drawableResources.icEvent)
                ArticleType.VIDEO -> ImageProperty.Resource(drawableResources.icPlayCircle)
                else -> null
            },
            iconPosition = when (article.type) {
                ArticleType.EVENT -> ArticleIconPositionProperty.BOTTOM_END
                ArticleType.VIDEO -> ArticleIconPositionProperty.CENTER
                else -> null
            },
            source = articleSourcePropertyMapper.map(
                source = article.source,
                dateText = dateText,
                isWidget = false
            ),
            tags = null,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onClick
        )
    }

    /**
     * The widget model carries articleId but has no type, icon, tags, margin or click handler.
     */
    fun mapArticleWidget(
        article: ArticleLink,
    ): ArticleAppWidgetProperty {
        val dateText = dateFormatter.generateWhenDateText(article.dateInMs, Calendar.getInstance().time.time)

        return ArticleAppWidgetProperty(
            articleId = article.articleId,
            localization = article.header?.let(::TextProperty),
            title = TextProperty(article.title),
            image = ImageProperty.Remote(
                url = article.cover?.url,
                fallbackImageRes = drawableResources.iciLogo
            ),
            source = articleSourcePropertyMapper.map(
                source = article.source,
                dateText = dateText,
                isWidget = true
            )
        )
    }
}
