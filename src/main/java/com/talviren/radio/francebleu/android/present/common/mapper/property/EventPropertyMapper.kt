/*
 * Turns one `ArticleLink` into an `EventProperty` card. The cover goes through the image mapper
 * with the landscape fallback, the title is wrapped as-is, and the optional header becomes the
 * location. The period is produced by the date formatter from the event's start and end times.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.EventProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EventPropertyMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val imagePropertyMapper: ImagePropertyMapper,
    private val drawableResources: DrawableResources,
) {

    /**
     * When `article.event` is null, both date arguments are null. If the formatter then returns
     * null, the card has no period line.
     */
    fun map(
        article: ArticleLink,
        onClick: () -> Unit,
    ): EventProperty {
        return EventProperty(
            image = imagePropertyMapper.map(article.cover, drawableResources.fallbackLandscape),
            title = TextProperty(article.title),
            location = article.header?.let { TextProperty(it) },
            period = dateFormatter.generateEventPeriodShort(
                article.event?.startDateMs,
                article.event?.endDateMs
            )?.let { text ->
                TextProperty(text)
            },
            onClick = onClick
        )
    }
}
