/*
 * Maps article links and folders into ArticleCardProperty values for card lists. The three public
 * entry points differ in which fields they fill. Event cards show the event period and tags,
 * regular article cards show a formatted date and a type-dependent icon, and folder cards show
 * only a title and image. Date and source formatting is handed to the injected DateFormatter and
 * ArticleSourcePropertyMapper, and no method keeps state between calls.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleIconPositionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import java.util.Calendar

class ArticleCardPropertyMapper(
    private val dateFormatter: DateFormatter,
    private val articleSourcePropertyMapper: ArticleSourcePropertyMapper,
    private val imagePropertyMapper: ImagePropertyMapper,
    private val articleTypePropertyMapper: ArticleTypePropertyMapper,
    private val drawableResources: DrawableResources,
) {
    /**
     * Builds an event-style card with no icon and no horizontal margin. Its source line holds the
     * event's period instead of a publication date. The click lambda captures the article, so the
     * listener receives the link that was tapped.
     */
    fun mapArticleEvent(
        article: ArticleLink,
        articleClickListener: (ArticleLink) -> Unit,
    ): ArticleCardProperty = article.run {
        // Inside run, unqualified names such as header, title, cover, type and tags resolve to
        // properties of the article.
        ArticleCardProperty(
            localization = header?.let(::TextProperty),
            title = TextProperty(title),
            image = ImageProperty.Remote(
                null,
                cover?.url,
                drawableResources.iciLogo,
            ),
            type = articleTypePropertyMapper.map(type),
            icon = null,
            iconPosition = null,
            source = mapArticleSource(article),
            tags = tags.takeIf(List<String>::isNotEmpty)?.map {
                // An empty tag list yields null tags rather than an empty list. Otherwise each tag
                // string becomes its own secondary tag.
                TagProperty.Secondary(
                    null,
                    TextProperty(it),
                )
            },
            marginHorizontal = MarginHorizontalProperty.None,
            onClick = { articleClickListener(article) },
        )
    }

    /**
     * Builds a regular article card whose source line combines the article source with a date
     * text. That text is computed from the article time and the current time.
     */
    fun mapArticleCard(
        article: ArticleLink,
        onClick: () -> Unit,
    ): ArticleCardProperty {
        // The current time is read on every call, so mapping the same article later can produce a
        // different date text.
        val date = dateFormatter.generateWhenDateText(
            time = article.dateInMs,
            now = Calendar.getInstance().time.time,
        )

        return ArticleCardProperty(
            localization = article.header?.let(::TextProperty),
            title = TextProperty(article.title),
            image = ImageProperty.Remote(
                null,
                article.cover?.url,
                drawableResources.iciLogo,
            ),
            type = articleTypePropertyMapper.map(article.type),
            icon = when (article.type) {
                // Only EVENT and VIDEO get an icon. Every other type leaves both icon and
                // iconPosition null.
                ArticleType.EVENT -> ImageProperty.Resource(drawableResources.icEvent, null)
                ArticleType.VIDEO -> ImageProperty.Resource(drawableResources.icPlayCircle, null)
                else -> null
            },
            iconPosition = when (article.type) {
                // Each position matches the icon chosen above: the EVENT icon sits at bottom end
                // and the VIDEO icon in the center. The two when blocks must stay in step.
                ArticleType.EVENT -> ArticleIconPositionProperty.BOTTOM_END
                ArticleType.VIDEO -> ArticleIconPositionProperty.CENTER
                else -> null
            },
            source = articleSourcePropertyMapper.map(
                source = article.source,
                dateText = date,
                isWidget = false,
            ),
            tags = null,
            onClick = onClick,
            marginHorizontal = MarginHorizontalProperty.Grid,
        )
    }

    /**
     * Folder cards carry no type, source, tags or icon. The cover goes through ImagePropertyMapper
     * with the landscape fallback, and the card uses the page margin rather than the grid margin
     * of article cards.
     */
    fun mapFolder(
        folder: Folder,
        onClick: () -> Unit,
    ) = ArticleCardProperty(
        localization = null,
        title = TextProperty(folder.title),
        image = imagePropertyMapper.map(
            folder.cover,
            drawableResources.fallbackLandscape,
        ),
        type = null,
        icon = null,
        iconPosition = null,
        source = null,
        tags = null,
        marginHorizontal = MarginHorizontalProperty.Page,
        onClick = onClick,
    )

    /**
     * The period is built from the event's start and end times, both of which are null when the
     * link has no event. A null period text gives a null source text, but the calendar icon is
     * passed either way.
     */
    private fun mapArticleSource(
        link: ArticleLink,
    ) = dateFormatter
        .generateEventPeriod(
            startTime = link.event?.startDateMs,
            endTime = link.event?.endDateMs,
        )
        .let { event ->
            articleSourcePropertyMapper.map(
                icon = ImageProperty.Resource(drawableResources.icCalendar, null),
                property = event?.let(::TextProperty),
            )
        }
}
